/*
 * All instances share one lock, one condition, one heap and the head sentinel, so scheduling and
 * firing anywhere serialize on that lock. Each instance carries its own duration, optional
 * deadline, computed fire time, heap slot and state. Subclasses override timedOut to act when the
 * timeout fires.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A timeout watched by the watchdog thread. AppUtils.scheduleTimeout queues it (called with lock
 * held); when its time comes the watchdog calls timedOut(). The queue is a heap ordered by timeoutAt.
 */
public class WatchedTimeout {
    public static final ReentrantLock lock = new ReentrantLock();
    /**
     * Created from lock, so awaiting or signalling it requires holding that lock.
     */
    public static final Condition condition = lock.newCondition();
    // The watchdog stops after a minute with nothing queued.
    public static final long idleTimeoutMillis = TimeUnit.SECONDS.toMillis(60);
    /**
     * Worked through: 60 seconds is 60,000 ms, which is 60,000,000,000 ns, the unit of
     * System.nanoTime and timeoutAt.
     */
    public static final long idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis);
    public static final TimeoutHeap queue = new TimeoutHeap();
    // Sentinel that marks a running watchdog; null when none runs.
    public static WatchedTimeout head;

    // 0 when there is no duration
    public long timeoutNanos;
    public boolean hasDeadline;
    public long deadlineNanoTime;
    // Absolute System.nanoTime() at which this timeout fires
    public long timeoutAt;
    // Position in queue, 1-based; -1 when not queued
    public int index = -1;
    // 0 idle, 1 queued, 2 timed out
    public int state;

    public long deadlineNanoTime() {
        return deadlineNanoTime;
    }

    /**
     * Called on the watchdog thread when the timeout fires.
     */
    protected void timedOut() {
    }
}
