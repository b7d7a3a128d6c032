/*
 * Value key over a data source, a precision and a scale, with equals and hashCode covering all
 * three fields so it can serve as a hash map key. Null fields are allowed: two nulls compare equal
 * and each hashes as 0.
 */
package unnamed;

import coil.decode.DataSource;
import coil.size.Precision;
import coil.size.Scale;
import kotlin.jvm.internal.Intrinsics;

public final class TripleKey {
    public final DataSource first;
    public final Precision second;
    public final Scale third;

    public TripleKey(DataSource first, Precision second, Scale third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof TripleKey) {
            TripleKey tripleKey = (TripleKey) other;
            // Precision is compared with ==, which is enough for enum constants because each
            // constant is a single instance.
            if (Intrinsics.areEqual(this.first, tripleKey.first) && this.second == tripleKey.second && Intrinsics.areEqual(this.third, tripleKey.third)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        DataSource first = this.first;
        int hashCode = (first != null ? first.hashCode() : 0) * 31;
        Precision precision = this.second;
        // Equal keys always give equal hashes, since each field contributes only through its own
        // hashCode. Overflow in the multiplications wraps silently.
        return (((hashCode + (precision != null ? precision.hashCode() : 0)) * 28629151) + (this.third != null ? this.third.hashCode() : 0)) * 1742810335;
    }
}
