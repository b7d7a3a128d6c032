/*
 * Queue of Runnables built from a chain of QueueSegment objects, with the current segment held in
 * one volatile field that is changed only by compare-and-set. add, poll and close each work on the
 * current segment and, when it reports it cannot serve them, advance the field to that segment's
 * successor and retry. Several threads can run these loops at once because every advance is a
 * single compare-and-set from the old segment. size reads only the current segment's packed state
 * word.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue {
    public static final AtomicReferenceFieldUpdater CUR = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur$volatile");
    private volatile Object _cur$volatile = new QueueSegment(8, false);

    public final boolean add(Runnable runnable) {
        while (true) {
            AtomicReferenceFieldUpdater updater = CUR;
            QueueSegment segment = (QueueSegment) updater.get(this);
            int result = segment.add(runnable);
            // Result 0 stores the element and returns true, 2 returns false, 1 advances to the
            // next segment, and any other value retries on the segment read again from CUR.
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
            QueueSegment nextSegment = segment.next();
            // The loop ends once this thread swaps in the successor or sees that another thread
            // has already moved CUR off this segment, so the field never moves back.
            while (!updater.compareAndSet(this, segment, nextSegment) && updater.get(this) == segment) {
            }
        }
    }

    public final void close() {
        while (true) {
            AtomicReferenceFieldUpdater updater = CUR;
            QueueSegment segment = (QueueSegment) updater.get(this);
            // close ends as soon as the current segment accepts it; otherwise it advances exactly
            // as add does.
            if (segment.close()) {
                return;
            }
            QueueSegment nextSegment = segment.next();
            while (!updater.compareAndSet(this, segment, nextSegment) && updater.get(this) == segment) {
            }
        }
    }

    public final int size() {
        QueueSegment segment = (QueueSegment) CUR.get(this);
        segment.getClass();
        long state = QueueSegment.STATE.get(segment);
        // Tail index minus head index, both packed into the state word
        return (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state) & 0x3fffffff;
    }

    public final Object poll() {
        while (true) {
            AtomicReferenceFieldUpdater updater = CUR;
            QueueSegment segment = (QueueSegment) updater.get(this);
            Object element = segment.poll();
            // Only an element other than EMPTY ends the loop; on EMPTY the queue advances and
            // polls the next segment.
            if (element != QueueSegment.EMPTY) {
                return element;
            }
            QueueSegment nextSegment = segment.next();
            while (!updater.compareAndSet(this, segment, nextSegment) && updater.get(this) == segment) {
            }
        }
    }
}
