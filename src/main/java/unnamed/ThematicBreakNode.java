package unnamed;

/**
 * A thematic break ("---").
 */
public final class ThematicBreakNode extends BlockNode {
}
