/*
 * An immutable pair of rotation degrees and a flip flag; DEFAULT is one shared instance meaning no
 * rotation and no flip.
 */
package unnamed;

public final class ExifOrientation {
    /**
     * Shared default: rotationDegrees 0, unflipped.
     */
    public static final ExifOrientation DEFAULT = new ExifOrientation(0, false);
    public final boolean isFlipped;
    public final int rotationDegrees;

    public ExifOrientation(int rotationDegrees, boolean isFlipped) {
        this.isFlipped = isFlipped;
        this.rotationDegrees = rotationDegrees;
    }
}
