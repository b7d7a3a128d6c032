/*
 * Adapts a fixed value to Kotlin's Function0: every invoke returns the same stored reference,
 * never a new object.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the value it was made with, such as the seed of a generated sequence.
 * kind is not used.
 */
public final class ValueSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public ValueSupplier(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return value;
    }
}
