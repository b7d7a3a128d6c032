/*
 * An immutable pair of coil Dimensions for width and height, with value equality on both.
 * UNSPECIFIED uses Dimension.Undefined for each side.
 */
package unnamed;

import coil.size.Dimension;
import kotlin.jvm.internal.Intrinsics;

public final class Size {
    public static final Size UNSPECIFIED;
    public final Dimension width;
    public final Dimension height;

    static {
        Dimension.Undefined undefined;
        UNSPECIFIED = new Size(undefined = Dimension.Undefined.INSTANCE, undefined);
    }

    public Size(Dimension width, Dimension height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Size)) {
            return false;
        }
        Size other = (Size) object;
        // areEqual compares the two fields by equals, so distinct but equal Dimension objects
        // match.
        if (!Intrinsics.areEqual(this.width, other.width)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.height, other.height)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 × width hash + height hash, consistent with equals over the same two
        // fields.
        int hash = this.width.hashCode() * 31;
        return this.height.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }
}
