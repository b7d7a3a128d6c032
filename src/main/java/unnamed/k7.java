package unnamed;

/**
 * How a block continues on the current line (as commonmark's BlockContinue): at an index or at a
 * column of the line (the other one -1), and whether the block ends after this line.
 */
public final class k7 {
    public final int index;
    public final int column;
    public final boolean finalize;

    public k7(int index, int column, boolean finalize) {
        this.index = index;
        this.column = column;
        this.finalize = finalize;
    }

    /**
     * Continues at index of the line.
     */
    public static k7 a(int index) {
        return new k7(index, -1, false);
    }
}
