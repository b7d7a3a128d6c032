/*
 * Adapts a one-argument Kotlin function to a no-argument hook: invoke drops the cause, runs
 * onCancelled and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Cancellation handler for a suspended call (CancellableContinuation.invokeOnCancellation): when
 * the coroutine is cancelled it runs onCancelled.
 */
public abstract class CancellableJob implements Function1<Throwable, Unit> {
    public abstract void onCancelled();

    @Override
    public final Unit invoke(Throwable cause) {
        // The cause is discarded here, so subclasses cannot tell one cancellation reason from
        // another.
        onCancelled();
        return Unit.INSTANCE;
    }
}
