package unnamed;

/**
 * A line break inside a paragraph that renders as a space.
 */
public final class SoftBreakNode extends MarkdownNode {
}
