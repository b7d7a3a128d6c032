package unnamed;

/**
 * A block quote.
 */
public final class BlockQuoteNode extends BlockNode {
}
