/*
 * Single-method contract: visit receives the render visitor and the node to draw.
 */
package unnamed;

/**
 * Draws one kind of node into the visitor's text (as markwon's MarkwonVisitor.NodeVisitor).
 */
public interface NodeHandler {
    void visit(RenderVisitor context, MarkdownNode node);
}
