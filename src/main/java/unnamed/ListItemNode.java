package unnamed;

/**
 * An item of a bullet or ordered list.
 */
public final class ListItemNode extends BlockNode {
}
