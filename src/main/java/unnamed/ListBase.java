package unnamed;

import org.commonmark.node.Node;
import org.commonmark.node.Visitor;

/**
 * Adds nothing to Node; only its distinct type matters.
 */
public final class ListBase extends Node {

    // No visit method takes this type, so a visitor only walks its children.
    @Override
    public void accept(Visitor visitor) {
        Node child = getFirstChild();
        while (child != null) {
            Node next = child.getNext();
            child.accept(visitor);
            child = next;
        }
    }
}
