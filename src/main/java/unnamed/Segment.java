package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * A node in a circular doubly linked list over a byte array. Readable bytes are data from pos up
 * to limit.
 */
public final class Segment {
    public final byte[] data;
    public int pos;
    public int limit;
    /**
     * Set when another segment views the same array, so bytes here must not be moved.
     */
    public boolean shared;
    /**
     * Only a segment that allocated its own 8192-byte array may be written to.
     */
    public final boolean owner;
    public Segment next;
    public Segment prev;

    public Segment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public Segment(int i, byte[] bArr, int i2, boolean z) {
        Intrinsics.checkNotNullParameter(bArr, "data");
        this.data = bArr;
        this.pos = i;
        this.limit = i2;
        this.shared = z;
        this.owner = false;
    }

    /**
     * Unlinks this node and returns the next one, or null if it was alone.
     */
    public final Segment pop() {
        Segment segment = this.next;
        Segment segment3 = segment != this ? segment : null;
        Segment segment4 = this.prev;
        Intrinsics.checkNotNull(segment4);
        segment4.next = this.next;
        Segment segment5 = this.next;
        Intrinsics.checkNotNull(segment5);
        segment5.prev = this.prev;
        this.next = null;
        this.prev = null;
        return segment3;
    }

    public final void push(Segment segment) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        segment.prev = this;
        segment.next = this.next;
        Segment segment2 = this.next;
        Intrinsics.checkNotNull(segment2);
        segment2.prev = segment;
        this.next = segment;
    }

    /**
     * Afterwards both segments view the same bytes, and both are marked shared.
     */
    public final Segment share() {
        this.shared = true;
        return new Segment(this.pos, this.data, this.limit, true);
    }

    /**
     * Moves i bytes to sink. If they don't fit after limit, unshared sink bytes shift to the start
     * first. Example: pos 8000, limit 8100, i 200 gives 0..100, then 100..300.
     */
    public final void writeTo(Segment segment, int i) {
        Intrinsics.checkNotNullParameter(segment, "sink");
        byte[] bArr = segment.data;
        if (!segment.owner) {
            throw new IllegalStateException("only owner can write");
        }
        int i2 = segment.limit;
        if (i2 + i > 8192) {
            if (segment.shared) {
                throw new IllegalArgumentException();
            }
            int i3 = segment.pos;
            if ((i2 + i) - i3 > 8192) {
                throw new IllegalArgumentException();
            }
            ArraysKt.copyInto(bArr, bArr, 0, i3, i2);
            segment.limit -= segment.pos;
            segment.pos = 0;
        }
        ArraysKt.copyInto(this.data, bArr, segment.limit, this.pos, this.pos + i);
        segment.limit = segment.limit + i;
        this.pos += i;
    }
}
