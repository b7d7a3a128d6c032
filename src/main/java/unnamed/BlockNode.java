/*
 * Abstract MarkdownNode subclass whose only addition is a typed lookup of the enclosing block.
 */
package unnamed;

/**
 * A block-level node: paragraph, heading, list, list item, quote, code block or break.
 */
public abstract class BlockNode extends MarkdownNode {
    /**
     * The block holding this one, or null at the top of the tree.
     */
    public final BlockNode getParentBlock() {
        MarkdownNode parent = getParent();
        // A parent that is not a block also gives null, not only the root.
        return parent instanceof BlockNode ? (BlockNode) parent : null;
    }
}
