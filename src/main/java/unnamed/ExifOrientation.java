package unnamed;

public final class ExifOrientation {
    /**
     * Shared default: mode 0, disabled.
     */
    public static final ExifOrientation DEFAULT = new ExifOrientation(0, false);
    public final boolean enabled;
    public final int mode;

    public ExifOrientation(int mode, boolean enabled) {
        this.enabled = enabled;
        this.mode = mode;
    }
}
