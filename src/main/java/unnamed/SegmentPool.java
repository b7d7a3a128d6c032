/*
 * Pools reusable Segments in buckets picked from the current thread's id. take and recycle both
 * swap EMPTY into the bucket as a lock, then pop or push on a singly linked list and store the new
 * head back. The head's limit field holds the bucket's pooled byte total, capped at 65536, instead
 * of data bounds.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;

public abstract class SegmentPool {
    public static final Segment EMPTY;
    public static final int bucketCount;
    public static final AtomicReference[] hashBuckets;

    static {
        EMPTY = new Segment(0, new byte[0], 0, false);
        // The bucket count is a power of two so that id & (count - 1) picks a bucket. Four
        // processors give highestOneBit(7) = 4 buckets; one processor gives 1.
        int highestOneBit = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
        bucketCount = highestOneBit;
        AtomicReference[] references = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; i++) {
            references[i] = new AtomicReference<>();
        }
        hashBuckets = references;
    }

    public static final void recycle(Segment segment) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        // Only unlinked segments may be pooled.
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Shared segments are not pooled.
        if (!segment.shared) {
            int index = (int) (Thread.currentThread().getId() & bucketCount - 1L);
            AtomicReference reference = SegmentPool.hashBuckets[index];
            Segment empty = SegmentPool.EMPTY;
            // EMPTY marks the bucket as locked while it is being modified
            Segment first = (Segment) reference.getAndSet(empty);
            // If EMPTY comes back, another thread holds the bucket, and the segment is dropped
            // rather than waited on.
            if (first != empty) {
                int limit;
                if (first != null) {
                    limit = first.limit;
                } else {
                    limit = 0;
                }
                // A full bucket (65536 bytes) is restored and the segment dropped. Otherwise the
                // pushed segment records the new total: into an empty bucket it gets 0 + 8192 =
                // 8192, and the next push makes 16384.
                if (limit >= 65536) {
                    reference.set(first);
                    return;
                }
                segment.next = first;
                segment.pos = 0;
                limit += 8192;
                segment.limit = limit;
                reference.set(segment);
                return;
            }
        }
    }

    public static final Segment take() {
        int index = (int) (Thread.currentThread().getId() & bucketCount - 1L);
        AtomicReference reference = hashBuckets[index];
        Segment empty = SegmentPool.EMPTY;
        Segment first = (Segment) reference.getAndSet(empty);
        // The bucket is locked by another thread, so a fresh segment is allocated instead of
        // waiting.
        if (first == empty) {
            return new Segment();
        }
        // For an empty bucket, storing null back unlocks it.
        if (first == null) {
            reference.set(null);
            return new Segment();
        }
        // Pops the head and unlocks with its successor. limit is reset to 0 because it held the
        // pool total, not data.
        reference.set(first.next);
        first.next = null;
        first.limit = 0;
        return first;
    }
}
