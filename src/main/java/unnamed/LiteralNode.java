/*
 * A custom commonmark node holding one mutable literal string.
 */
package unnamed;

import org.commonmark.node.CustomNode;
import org.commonmark.node.Visitor;

public final class LiteralNode extends CustomNode {
    public String literal;

    public LiteralNode(String literal) {
        this.literal = literal;
    }

    @Override
    public final void accept(Visitor nodeVisitor) {
        // Resolves to the visitor's visit(CustomNode) overload.
        nodeVisitor.visit(this);
    }

    @Override
    public final String toStringAttributes() {
        // Used in the node's toString, for example literal=abc.
        return "literal=" + this.literal;
    }
}
