/*
 * Immutable, serializable pair of two nullable values with value equality: equals compares both
 * elements with null-safe equality, hashCode combines their hashes, and toString prints (first,
 * second). component1 and component2 mirror the getters for Kotlin destructuring. Serializing
 * succeeds only if both elements are serializable.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectPair implements Serializable {

    private final Object first;

    private final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final Object getFirst() {
        return this.first;
    }

    public final Object getSecond() {
        return this.second;
    }

    public final Object component1() {
        return this.first;
    }

    public final Object component2() {
        return this.second;
    }

    @Override
    public final boolean equals(final Object obj) {
        // The same reference is equal without comparing fields.
        if (this != obj) {
            if (!(obj instanceof ObjectPair)) {
                return false;
            }
            ObjectPair another = (ObjectPair) obj;
            if (!Intrinsics.areEqual(this.first, another.first) || !Intrinsics.areEqual(this.second, another.second)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31 * hash(first) + hash(second), with null counting as 0; e.g. hashes 1 and 2 give 33.
        return ((this.first == null ? 0 : this.first.hashCode()) * 31) + (this.second != null ? this.second.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
