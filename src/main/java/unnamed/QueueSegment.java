/*
 * Every operation runs under the segment's lock and publishes the new state word through STATE.
 * Head and tail are counters that wrap at 30 bits, not at the capacity. A slot is found by masking
 * a counter with capacity - 1, so the capacity must be a power of two, and the doubling in next()
 * keeps it one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

/**
 * One ring of a LockFreeQueue. Its state word packs the head index (bits 0-29), the tail index
 * (bits 30-59), a frozen bit (60) and a closed bit (61). A full segment answers 1 to add; next()
 * then freezes it and hands out a copy of twice the capacity holding the same elements, and from
 * then on poll answers EMPTY and add 1, so callers move on to that copy.
 */
public final class QueueSegment {
    public static final AtomicLongFieldUpdater STATE = AtomicLongFieldUpdater.newUpdater(QueueSegment.class, "state");
    // poll's answer on a frozen segment
    public static final Object EMPTY = new Object();

    /**
     * Besides reading the head, this mask also wraps both counters to 30 bits when they advance.
     */
    private static final long HEAD_MASK = 0x3fffffffL;
    private static final long TAIL_MASK = 0xfffffffc0000000L;
    private static final int TAIL_SHIFT = 30;
    private static final long FROZEN_MASK = 1L << 60;
    private static final long CLOSED_MASK = 1L << 61;

    private volatile long state;
    private final int capacity;
    private final boolean singleConsumer;
    private final Object[] slots;
    private QueueSegment nextSegment;

    public QueueSegment(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        this.slots = new Object[capacity];
    }

    private static int head(long state) {
        return (int) (state & HEAD_MASK);
    }

    private static int tail(long state) {
        return (int) ((state & TAIL_MASK) >> TAIL_SHIFT);
    }

    /**
     * Replaces both index fields and keeps the frozen and closed bits. For example, a frozen state
     * with head 3 and tail 5 stays frozen after withIndexes(state, 3, 6).
     */
    private static long withIndexes(long state, int head, int tail) {
        return (state & ~(HEAD_MASK | TAIL_MASK)) | (head & HEAD_MASK) | (((long) tail << TAIL_SHIFT) & TAIL_MASK);
    }

    /**
     * 0 when added, 1 when this segment is frozen or full (go on to next()), 2 when closed.
     */
    public synchronized int add(Object element) {
        long current = state;
        if ((current & CLOSED_MASK) != 0) {
            return 2;
        }
        if ((current & FROZEN_MASK) != 0) {
            return 1;
        }
        int mask = capacity - 1;
        int head = head(current);
        int tail = tail(current);
        // One slot stays free, so a full ring is told apart from an empty one.
        if (((tail + 2) & mask) == (head & mask)) {
            // Take capacity 4, starting empty. The first two adds fill slots 0 and 1 and leave
            // tail at 2. The third add finds (2 + 2) & 3 equal to head 0 and answers 1. At most
            // capacity - 2 elements fit.
            return 1;
        }
        slots[tail & mask] = element;
        STATE.set(this, withIndexes(current, head, (tail + 1) & (int) HEAD_MASK));
        return 0;
    }

    /**
     * Oldest element, null when empty, EMPTY when frozen.
     */
    public synchronized Object poll() {
        long current = state;
        // A closed segment that is not frozen still hands out what it holds; only freezing stops
        // poll.
        if ((current & FROZEN_MASK) != 0) {
            return EMPTY;
        }
        int mask = capacity - 1;
        int head = head(current);
        int tail = tail(current);
        if ((head & mask) == (tail & mask)) {
            return null;
        }
        Object element = slots[head & mask];
        // Clearing the slot drops the ring's reference to the element it returns.
        slots[head & mask] = null;
        STATE.set(this, withIndexes(current, (head + 1) & (int) HEAD_MASK, tail));
        return element;
    }

    /**
     * True when closed (now or before), false when frozen: then the next segment is to be closed.
     */
    public synchronized boolean close() {
        long current = state;
        if ((current & CLOSED_MASK) != 0) {
            return true;
        }
        if ((current & FROZEN_MASK) != 0) {
            return false;
        }
        // Only the closed bit is set; head, tail and the stored elements stay as they are.
        STATE.set(this, current | CLOSED_MASK);
        return true;
    }

    /**
     * Freezes this segment and returns its copy (the same one on every call).
     */
    public synchronized QueueSegment next() {
        // Freezing comes first, so that after this call add answers 1 and poll answers EMPTY on
        // this segment.
        long current = state | FROZEN_MASK;
        STATE.set(this, current);
        if (nextSegment == null) {
            QueueSegment copy = new QueueSegment(capacity * 2, singleConsumer);
            int mask = capacity - 1;
            int head = head(current);
            int tail = tail(current);
            // The loop walks from head to tail. Each element lands in the copy at the same counter
            // masked with the larger mask. For example, counter 5 moves from slot 1 of 4 to slot 5
            // of 8.
            for (int index = head; (index & mask) != (tail & mask); index++) {
                copy.slots[index & (copy.capacity - 1)] = slots[index & mask];
            }
            // The copy keeps both counters and any closed bit, so a closed segment's copy also
            // answers 2 to add.
            copy.state = current & ~FROZEN_MASK;
            nextSegment = copy;
        }
        return nextSegment;
    }
}
