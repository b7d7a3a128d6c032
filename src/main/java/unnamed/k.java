package unnamed;

/**
 * Parser of one block while the document is read line by line (as commonmark's
 * AbstractBlockParser): the lines it takes, the block it builds, whether the next line continues it.
 */
public abstract class k {
    /**
     * Takes one more line of the block; the default keeps nothing.
     */
    public void a(CharSequence line) {
    }

    /**
     * Called once when the block ends; the default does nothing.
     */
    public void c() {
    }

    /**
     * The block being built.
     */
    public abstract i7 d();

    /**
     * Hands the block's text to the inline parser; the default has none.
     */
    public void f(uq inlineParser) {
    }

    /**
     * Where the line continues the block, or null when the block ends before it.
     */
    public abstract k7 g(eh state);
}
