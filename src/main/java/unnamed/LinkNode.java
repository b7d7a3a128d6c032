/*
 * Adds only a mutable destination, null until assigned, to MarkdownNode.
 */
package unnamed;

/**
 * A link; its children are the link text.
 */
public final class LinkNode extends MarkdownNode {
    public String destination;
}
