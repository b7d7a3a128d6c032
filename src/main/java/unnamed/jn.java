package unnamed;

/**
 * A heading (as commonmark's Heading); a is its level.
 */
public final class jn extends i7 {
    public int a;
}
