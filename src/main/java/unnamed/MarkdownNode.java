/*
 * Narrows commonmark's parent lookup to this tree's own node type.
 */
package unnamed;

import org.commonmark.node.CustomNode;
import org.commonmark.node.Node;

/**
 * A node of the markdown tree that NodeRenderer draws; a commonmark custom node, so it links into
 * a commonmark tree.
 */
public abstract class MarkdownNode extends CustomNode {
    /**
     * The parent when it is a MarkdownNode, else null (also at the root).
     */
    @Override
    public MarkdownNode getParent() {
        // A commonmark node such as the Document at the top is not a MarkdownNode, so walking up
        // through getParent stops there with null.
        Node parent = super.getParent();
        return parent instanceof MarkdownNode ? (MarkdownNode) parent : null;
    }
}
