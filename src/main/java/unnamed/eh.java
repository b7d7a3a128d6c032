package unnamed;

/**
 * Where the block parser stands on the current line (as commonmark's ParserState): c the column,
 * e the index of the next non-space character, g the indent, h whether the rest is blank.
 */
public final class eh {
    public int c;
    public int e;
    public int g;
    public boolean h;
}
