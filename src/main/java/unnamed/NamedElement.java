/*
 * Custom Markdown node carrying a name; accept assumes a MarkwonVisitor, so any other visitor
 * throws ClassCastException.
 */
package unnamed;

import io.noties.markwon.MarkwonVisitor;
import org.commonmark.node.Visitor;

public final class NamedElement extends MarkdownNode {
    public String name;

    @Override // org.commonmark.node.CustomNode
    public final void accept(Visitor visitor) {
        ((MarkwonVisitor) visitor).visit(this);
    }
}
