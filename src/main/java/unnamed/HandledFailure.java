/*
 * Pairs a Throwable with a handled flag kept as a volatile int, 1 if handled and 0 if not, so
 * HANDLED_UPDATER can change it atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class HandledFailure {
    /**
     * The name string must match the declared field exactly, or class initialization fails.
     */
    public static final AtomicIntegerFieldUpdater HANDLED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(HandledFailure.class, "_handled$volatile");
    private volatile int _handled$volatile;
    public final Throwable exception;

    public HandledFailure(boolean handled, Throwable exception) {
        this.exception = exception;
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + this.exception + ']';
    }
}
