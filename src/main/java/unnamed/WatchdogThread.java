/*
 * Each loop takes the shared WatchedTimeout lock and gets the next due timeout from
 * AppUtils.awaitNextTimeout. It releases the lock before calling timedOut, so a slow callback
 * never blocks scheduling.
 */
package unnamed;

/**
 * Daemon thread that fires queued timeouts in order and ends once the queue has stayed empty for
 * the idle timeout.
 */
public final class WatchdogThread extends Thread {

    public WatchdogThread(String name) {
        super(name);
    }

    @Override
    public void run() {
        while (true) {
            WatchedTimeout timedOut;
            WatchedTimeout.lock.lock();
            try {
                timedOut = AppUtils.awaitNextTimeout();
                // The head sentinel means the queue stayed empty: this watchdog ends.
                if (timedOut == WatchedTimeout.head) {
                    // head is cleared while the lock is still held.
                    WatchedTimeout.head = null;
                    return;
                }
            } catch (InterruptedException ignored) {
                // An interrupt only restarts the wait, and finally still releases the lock first.
                continue;
            } finally {
                WatchedTimeout.lock.unlock();
            }
            if (timedOut != null) {
                timedOut.timedOut();
            }
        }
    }
}
