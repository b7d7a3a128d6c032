package unnamed;

/**
 * A block of the parsed document (as commonmark's Block).
 */
public abstract class i7 {
}
