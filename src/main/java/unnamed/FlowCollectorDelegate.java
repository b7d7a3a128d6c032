/*
 * Adapts a two-argument function into a FlowCollector. emit passes the value and continuation to
 * the function and returns the suspension marker when it suspends, otherwise Unit, so any other
 * result the function returns is discarded.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorDelegate implements FlowCollector {
    public final Function2 delegate;

    public FlowCollectorDelegate(Function2 action) {
        this.delegate = action;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = this.delegate.invoke(value, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
