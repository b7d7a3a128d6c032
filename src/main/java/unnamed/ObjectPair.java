package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds two values, either of which may be null. It serializes only when both values do.
 */
public final class ObjectPair implements Serializable {

    private final Object getFirst;

    private final Object getSecond;

    public ObjectPair(Object getFirst, Object getSecond) {
        this.getFirst = getFirst;
        this.getSecond = getSecond;
    }

    public final Object getGetFirst() {
        return this.getFirst;
    }

    public final Object getGetSecond() {
        return this.getSecond;
    }

    public final Object component1() {
        return this.getFirst;
    }

    public final Object component2() {
        return this.getSecond;
    }

    /**
     * Equal when both parts match under a null-tolerant comparison. This must stay consistent with
     * hashCode.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this != obj) {
            if (!(obj instanceof ObjectPair)) {
                return false;
            }
            ObjectPair another = (ObjectPair) obj;
            if (!Intrinsics.areEqual(this.getFirst, another.getFirst) || !Intrinsics.areEqual(this.getSecond, another.getSecond)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null parts count as 0. First hash 1 and second hash 2 give 1*31+2 = 33.
        return ((this.getFirst == null ? 0 : this.getFirst.hashCode()) * 31) + (this.getSecond != null ? this.getSecond.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + this.getFirst + ", " + this.getSecond + ")";
    }
}
