package unnamed;

/**
 * The six int values that MarkdownTheme copies.
 */
public class MarkdownThemeSpec {
    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public int sixth;
}
