package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface ChildFactory extends Flow {
    /**
     * Creates a Flow from the given context, capacity and overflow strategy.
     */
    Flow createChild(CoroutineContext coroutineContext, int capacity, BufferOverflow overflowStrategy);
}
