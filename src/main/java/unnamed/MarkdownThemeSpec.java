/*
 * Mutable public settings; each int stays 0 until set, and only its value when MarkdownTheme is
 * built counts.
 */
package unnamed;

/**
 * The six int values that MarkdownTheme copies.
 */
public class MarkdownThemeSpec {
    public int blockMargin;
    public int second;
    public int bulletStrokeWidth;
    public int fourth;
    public int fifth;
    public int sixth;
}
