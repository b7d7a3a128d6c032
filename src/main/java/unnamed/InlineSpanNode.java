package unnamed;

/**
 * Strongly emphasized text.
 */
public final class InlineSpanNode extends MarkdownNode {
}
