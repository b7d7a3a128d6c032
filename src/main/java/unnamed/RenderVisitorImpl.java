/*
 * visit picks a handler by the node's exact class. A node without a handler just has its children
 * drawn, while text children go straight into builder. setSpans covers the range from a given
 * start to the current end, so a caller takes length() before drawing a node's text and passes
 * that value in afterwards. ensureNewLine and blockEnd keep blocks separated by exactly one empty
 * line.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.commonmark.node.Node;
import org.commonmark.node.Text;

/**
 * Draws a markdown tree into a SpannedStringBuilder (as markwon's MarkwonVisitorImpl): each node
 * goes to the NodeHandler of its class, and the spans come from config's span providers, reading
 * renderProps.
 */
public final class RenderVisitorImpl implements RenderVisitor {
    public final SpannedStringBuilder builder = new SpannedStringBuilder();
    public final MultiTypeAdapter renderProps = new MultiTypeAdapter();
    public final RenderConfig config;
    /**
     * Keyed by exact class through getClass(), so a subclass needs its own entry. With no entries,
     * every node only draws its children.
     */
    public final Map<Class<?>, NodeHandler> handlers = new HashMap<>();

    public RenderVisitorImpl(RenderConfig config) {
        this.config = config;
    }

    /**
     * A node with no handler draws only its children.
     */
    public final void visit(MarkdownNode node) {
        NodeHandler handler = this.handlers.get(node.getClass());
        if (handler != null) {
            handler.visit(this, node);
        } else {
            visitChildren(node);
        }
    }

    /**
     * Draws the children in order; commonmark text is appended as it is, other commonmark nodes
     * are skipped.
     */
    public final void visitChildren(MarkdownNode parent) {
        Node child = parent.getFirstChild();
        while (child != null) {
            // next is read before the child is visited, so the walk continues from the right node
            // even if visiting unlinks the child.
            Node next = child.getNext();
            if (child instanceof MarkdownNode) {
                visit((MarkdownNode) child);
            } else if (child instanceof Text) {
                this.builder.appendText(((Text) child).getLiteral());
            }
            child = next;
        }
    }

    public final int length() {
        return this.builder.length();
    }

    /**
     * Starts a new line unless the text is empty or already ends with one.
     */
    public final void ensureNewLine() {
        int length = this.builder.length();
        // For example, "a" gets a newline added, while "a\n" and "" are left as they are.
        if (length > 0 && this.builder.charAt(length - 1) != '\n') {
            this.builder.appendChar('\n');
        }
    }

    /**
     * A block followed by another ends with an empty line.
     */
    public final void blockEnd(MarkdownNode node) {
        // The last block of its parent adds nothing, so the text does not end in blank lines.
        // Otherwise "para" becomes "para\n\n".
        if (node.getNext() != null) {
            ensureNewLine();
            this.builder.appendChar('\n');
        }
    }

    /**
     * Spans from the provider of node's class cover start to the current end; with no provider,
     * none.
     */
    public final void setSpans(MarkdownNode node, int start) {
        SpanProvider provider = this.config.spanFactories.get(node.getClass());
        if (provider != null) {
            // The provider reads renderProps as they stand at this call, so any props must be set
            // before setSpans runs.
            SpannedStringBuilder.setSpanIfValid(this.builder, provider.getSpans(this.config, this.renderProps), start, this.builder.length());
        }
    }
}
