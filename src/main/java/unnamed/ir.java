package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parameter null check under its short name.
 */
public final class ir {
    private ir() {
    }

    /**
     * Throws when value is null, naming the parameter (Intrinsics.checkNotNullParameter).
     */
    public static void l(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
