/*
 * Lets a cancellation interrupt the thread that built this object, coordinated with later disposal
 * through one atomic state. cancel moves the state from 0 to 2, interrupts the runner, then sets
 * 3. disposeInternal moves the state from 0 to 1 and disposes the handle if one is set; if an
 * interrupt has already happened, it clears the interrupt flag instead. Whichever call wins the
 * compare-and-set from 0 decides which of these happens.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public final class InterruptibleJob implements CancelCallback {
    public static final AtomicIntegerFieldUpdater STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InterruptibleJob.class, "_state$volatile");
    public DisposableHandle handle;
    public final Thread runner;
    // 0 = running, 1 = disposed, 2 = interrupting, 3 = interrupted
    private volatile int _state$volatile = 0;

    public InterruptibleJob(Job job) {
        // Captures the calling thread, so the object must be built on the thread that cancel
        // should interrupt.
        this.runner = Thread.currentThread();
    }

    @Override
    public final void cancel(Throwable cause) {
        int state;
        do {
            state = STATE_UPDATER.get(this);
            if (state != 0) {
                if (state == 1 || state == 2 || state == 3) {
                    return;
                }
                throwIllegalState(state);
                // throwIllegalState always throws, so this throw is never reached.
                throw null;
            }
        } while (!STATE_UPDATER.compareAndSet(this, state, 2));
        this.runner.interrupt();
        STATE_UPDATER.set(this, 3);
    }

    public final void disposeInternal() {
        while (true) {
            int state = STATE_UPDATER.get(this);
            if (state != 0) {
                if (state == 2) {
                    // State 2 means cancel is between its compare-and-set and setting 3. Spinning
                    // here keeps an interrupt from landing after disposal has returned.
                    continue;
                } else if (state != 3) {
                    throwIllegalState(state);
                    throw null;
                } else {
                    // Clears the pending interrupt so it does not carry into later work.
                    // Thread.interrupted acts on the calling thread, so it clears the runner's
                    // flag only when called there.
                    Thread.interrupted();
                    return;
                }
            } else if (STATE_UPDATER.compareAndSet(this, state, 1)) {
                DisposableHandle disposableHandle = this.handle;
                if (disposableHandle != null) {
                    disposableHandle.dispose();
                    return;
                }
                return;
            }
        }
    }

    public static void throwIllegalState(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }
}
