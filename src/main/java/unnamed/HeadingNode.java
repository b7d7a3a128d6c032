/*
 * Holds a heading block's level as a plain mutable int.
 */
package unnamed;

/**
 * A heading; level runs from 1 to 6.
 */
public final class HeadingNode extends BlockNode {
    public int level;
}
