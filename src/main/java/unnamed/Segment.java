/*
 * Byte buffer node in a circular doubly linked list: bytes between pos and limit are readable, and
 * new bytes go in at limit. pop unlinks a node and returns its successor, and push links a node
 * right after this one. share hands out a second view over the same array, and writeTo moves bytes
 * into another node's array. Only the owning node may be written to, and writeTo never compacts a
 * shared array.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class Segment {
    public final byte[] data;
    public int pos;
    public int limit;
    /**
     * True once another Segment views the same array. Bytes before pos must then stay put, since
     * that view may still read them.
     */
    public boolean shared;
    public final boolean owner;
    public Segment next;
    public Segment prev;

    public Segment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public Segment(int pos, byte[] data, int limit, boolean shared) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = false;
    }

    public final Segment pop() {
        Segment next = this.next;
        // A node linked only to itself is the last one, so pop returns null and the list becomes
        // empty.
        Segment result = next != this ? next : null;
        Segment prev = this.prev;
        Intrinsics.checkNotNull(prev);
        prev.next = this.next;
        Segment following = this.next;
        Intrinsics.checkNotNull(following);
        following.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    public final void push(Segment segment) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        segment.prev = this;
        segment.next = this.next;
        Segment next = this.next;
        Intrinsics.checkNotNull(next);
        next.prev = segment;
        this.next = segment;
    }

    /**
     * The copy is not the owner, so it can never be a writeTo sink. The original is marked shared,
     * so its bytes are not compacted later.
     */
    public final Segment share() {
        this.shared = true;
        return new Segment(this.pos, this.data, this.limit, true);
    }

    /**
     * Moves byteCount bytes to sink. If they don't fit after limit, unshared sink bytes shift to the
     * start first. Example: pos 8000, limit 8100, byteCount 200 gives 0..100, then 100..300.
     */
    public final void writeTo(Segment sink, int byteCount) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        byte[] sinkData = sink.data;
        if (!sink.owner) {
            throw new IllegalStateException("only owner can write");
        }
        int sinkLimit = sink.limit;
        if (sinkLimit + byteCount > 8192) {
            if (sink.shared) {
                throw new IllegalArgumentException();
            }
            int sinkPos = sink.pos;
            // Even after compaction, the readable bytes plus byteCount must fit in 8192, or the
            // write is refused.
            if ((sinkLimit + byteCount) - sinkPos > 8192) {
                throw new IllegalArgumentException();
            }
            ArraysKt.copyInto(sinkData, sinkData, 0, sinkPos, sinkLimit);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }
        ArraysKt.copyInto(this.data, sinkData, sink.limit, this.pos, this.pos + byteCount);
        sink.limit = sink.limit + byteCount;
        this.pos += byteCount;
    }
}
