package unnamed;

/**
 * Emphasized text.
 */
public final class InlineStyleNode extends MarkdownNode {
}
