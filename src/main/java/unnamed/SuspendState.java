/*
 * A single volatile result field, plus a static updater that changes it atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The lock a waiter is queued on; result holds the owner it was last handed to (null when none).
 */
public class SuspendState {
    /**
     * The field must stay a volatile Object named "result", or newUpdater throws when the class
     * initializes.
     */
    public static final AtomicReferenceFieldUpdater resultUpdater = AtomicReferenceFieldUpdater.newUpdater(SuspendState.class, Object.class, "result");
    public volatile Object result;
}
