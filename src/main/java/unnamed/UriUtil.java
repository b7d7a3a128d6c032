/*
 * Maps a requested coil dimension to an int bound used when sizing a decode.
 */
package unnamed;

import coil.size.Dimension;
import coil.size.Scale;

/**
 * Size helpers for decoding.
 */
public final class UriUtil {
    private UriUtil() {
    }

    /**
     * A pixel dimension gives its value. An undefined one gives the extreme that never limits the
     * scale: Integer.MIN_VALUE for FILL, Integer.MAX_VALUE for FIT.
     */
    public static int computeSize(Dimension dimension, Scale scale) {
        // Only an explicit Pixels value passes through; Undefined, or any other Dimension subtype,
        // falls to the scale-based extreme.
        if (dimension instanceof Dimension.Pixels) {
            return ((Dimension.Pixels) dimension).px;
        }
        return scale == Scale.FILL ? Integer.MIN_VALUE : Integer.MAX_VALUE;
    }
}
