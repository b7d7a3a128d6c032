package unnamed;

/**
 * A forced line break.
 */
public final class HardBreakNode extends MarkdownNode {
}
