/*
 * Cancellation handler tied to one SuspendState. Invoked with any cause, even null, it clears that
 * state's result through the shared updater and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs when a resumed waiter is cancelled before it runs: the lock it was handed is released
 * again by clearing its owner.
 */
public final class SuspendCallback implements Function1 {
    public final SuspendState target;
    public final ResumeCallbackDelegate delegate;

    public SuspendCallback(SuspendState target, ResumeCallbackDelegate delegate) {
        this.target = target;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object cause) {
        // The write is unconditional rather than a compare-and-set, so it clears whatever owner is
        // current at that moment.
        SuspendState.resultUpdater.set(this.target, null);
        return Unit.INSTANCE;
    }
}
