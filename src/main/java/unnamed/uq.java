package unnamed;

/**
 * Parses a block's text into inline content (as commonmark's InlineParser).
 */
public interface uq {
    void f(String text, i7 block);
}
