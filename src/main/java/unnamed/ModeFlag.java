package unnamed;

public final class ModeFlag {
    /**
     * Shared default: mode 0, disabled.
     */
    public static final ModeFlag DEFAULT = new ModeFlag(0, false);
    public final boolean enabled;
    public final int mode;

    public ModeFlag(int mode, boolean enabled) {
        this.enabled = enabled;
        this.mode = mode;
    }
}
