package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A continuation that is also resumed through CallbackHost.
 */
public interface ContinuationHost extends Continuation {
}
