package unnamed;

/**
 * An indented code block (as commonmark's IndentedCodeBlock); a is its text.
 */
public final class oq extends i7 {
    public String a;
}
