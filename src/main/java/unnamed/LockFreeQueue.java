package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

/**
 * Queue built from segments of 8. When a segment reports it cannot go on, CUR is moved to its
 * successor and the operation retries there.
 */
public class LockFreeQueue {
    public static final AtomicReferenceFieldUpdater CUR = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur$volatile");
    private volatile Object _cur$volatile = new LockFreeTaskQueueCore(8, false);

    /**
     * Returns true when added and false when the segment returns 2. Result 1 moves to the next
     * segment, and any other value retries on the same segment.
     */
    public final boolean add(Runnable runnable) {
        while (true) {
            AtomicReferenceFieldUpdater updater = CUR;
            LockFreeTaskQueueCore queueSegment = (LockFreeTaskQueueCore) updater.get(this);
            int result = queueSegment.addLast(runnable);
            if (result == 0) {
                return true;
            }
            if (result != 1) {
                if (result != 2) {
                    continue;
                }
                return false;
            }
            // The current segment takes no more elements; move on to the next one
            LockFreeTaskQueueCore queueSegment2 = queueSegment.next();
            // Advances CUR only while it still points at the old segment. If another thread
            // already moved it, stop and retry on the new one.
            while (!updater.compareAndSet(this, queueSegment, queueSegment2) && updater.get(this) == queueSegment) {
            }
        }
    }

    public final void close() {
        while (true) {
            AtomicReferenceFieldUpdater updater = CUR;
            LockFreeTaskQueueCore queueSegment = (LockFreeTaskQueueCore) updater.get(this);
            // Retries on each successor until one segment's close() returns true.
            if (queueSegment.close()) {
                return;
            }
            LockFreeTaskQueueCore queueSegment2 = queueSegment.next();
            while (!updater.compareAndSet(this, queueSegment, queueSegment2) && updater.get(this) == queueSegment) {
            }
        }
    }

    /**
     * Counts only the segment CUR points at.
     */
    public final int size() {
        LockFreeTaskQueueCore queueSegment = (LockFreeTaskQueueCore) CUR.get(this);
        queueSegment.getClass();
        int size = queueSegment.getSize();
        // Tail index minus head index, as the segment counts them
        return size;
    }

    public final Object poll() {
        while (true) {
            AtomicReferenceFieldUpdater updater = CUR;
            LockFreeTaskQueueCore queueSegment = (LockFreeTaskQueueCore) updater.get(this);
            Object element = queueSegment.removeFirstOrNull();
            // EMPTY moves CUR on and retries. Any other value is returned as is.
            if (element != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                return element;
            }
            LockFreeTaskQueueCore queueSegment2 = queueSegment.next();
            while (!updater.compareAndSet(this, queueSegment, queueSegment2) && updater.get(this) == queueSegment) {
            }
        }
    }
}
