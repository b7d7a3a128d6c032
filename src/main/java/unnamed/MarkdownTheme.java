package unnamed;

public final class MarkdownTheme {
    public static final float[] RATIOS = {2.0f, 1.5f, 1.17f, 1.0f, 0.83f, 0.67f};
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final int fifth;
    public final int sixth;

    /**
     * The six ints are copied at construction, so later spec changes are not seen.
     */
    public MarkdownTheme(MarkdownThemeSpec spec) {
        first = spec.first;
        second = spec.second;
        third = spec.third;
        fourth = spec.fourth;
        fifth = spec.fifth;
        sixth = spec.sixth;
    }
}
