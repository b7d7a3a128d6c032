/*
 * Stores ten int slots, where bit i of mask records that slot i has been set, so a stored zero can
 * be told apart from an unset slot.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BitmaskIntArray {
    public int mask;
    public final int[] values = new int[10];

    // Value at index 4 when its bit is set, otherwise 65535
    public final int getFlagValue() {
        if ((this.mask & 16) != 0) {
            return this.values[4];
        }
        return 65535;
    }

    public final void mergeFrom(BitmaskIntArray other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Only the slots set in other are copied. For example, other.mask 18 (bits 1 and 4) copies
        // values[1] and values[4].
        for (int i = 0; i < 10; i++) {
            if ((other.mask & (1 << i)) != 0) {
                set(i, other.values[i]);
            }
        }
    }

    public final void set(int index, int value) {
        // Indexes outside 0..9 are ignored and leave mask unchanged.
        if (index < 0 || index >= this.values.length) {
            return;
        }
        this.mask = (1 << index) | this.mask;
        this.values[index] = value;
    }
}
