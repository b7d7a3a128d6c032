/*
 * Holds one regex match group's captured text and its index range. Equality, hash and string form
 * all use both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class MatchGroup {
    public final String value;
    public final IntRange range;

    public MatchGroup(String value, IntRange range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MatchGroup)) {
            return false;
        } else {
            MatchGroup group = (MatchGroup) other;
            // Intrinsics.areEqual tolerates nulls, so two null values count as equal.
            if (!Intrinsics.areEqual(this.value, group.value)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.range, group.range);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The standard 31-multiplier mix: value hash times 31, plus the range hash.
        int valueHash = this.value.hashCode();
        return valueHash * 31 + this.range.hashCode();
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }
}
