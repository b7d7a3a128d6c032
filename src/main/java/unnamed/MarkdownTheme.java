/*
 * Immutable copy of a MarkdownThemeSpec's six ints, plus a static table of six float ratios shared
 * by every theme.
 */
package unnamed;

public final class MarkdownTheme {
    /**
     * The array is public and static, so a change to any element is seen by every theme.
     */
    public static final float[] RATIOS = {2.0f, 1.5f, 1.17f, 1.0f, 0.83f, 0.67f};
    public final int blockMargin;
    public final int second;
    public final int bulletStrokeWidth;
    public final int fourth;
    public final int fifth;
    public final int sixth;

    /**
     * The six ints are copied at construction, so later spec changes are not seen.
     */
    public MarkdownTheme(MarkdownThemeSpec spec) {
        blockMargin = spec.blockMargin;
        second = spec.second;
        bulletStrokeWidth = spec.bulletStrokeWidth;
        fourth = spec.fourth;
        fifth = spec.fifth;
        sixth = spec.sixth;
    }
}
