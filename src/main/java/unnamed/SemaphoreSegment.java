/*
 * Each of the SEGMENT_SIZE slots in acquirers holds one waiting acquirer. When a waiter is
 * cancelled, its slot is overwritten with CANCELLED and the base Segment is told through
 * onSlotCleaned, which lets it count cleaned slots and unlink a segment once all are cleaned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.Segment;

/**
 * One segment of a semaphore's waiting queue (kotlinx's SemaphoreSegment): 16 slots for waiting
 * acquirers, linked to the previous segment.
 */
public final class SemaphoreSegment extends Segment<SemaphoreSegment> {
    public static final int SEGMENT_SIZE = 16;
    // Stored in a slot whose waiter was cancelled.
    public static final Object CANCELLED = new Object();
    /**
     * Slots are read and written atomically because acquirers and releasers race on the same
     * index.
     */
    public final AtomicReferenceArray acquirers = new AtomicReferenceArray(SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public int getNumberOfSlots() {
        // Must equal the length of acquirers.
        return SEGMENT_SIZE;
    }

    @Override
    public void onCancellation(int index, Throwable cause, CoroutineContext context) {
        // The slot is marked before onSlotCleaned, so a releaser reaching it already sees
        // CANCELLED.
        this.acquirers.set(index, CANCELLED);
        onSlotCleaned();
    }
}
