package unnamed;

/**
 * Walks a markdown tree and draws it (as markwon's MarkwonVisitor); RenderVisitorImpl is the one
 * that NodeRenderer works with.
 */
public interface RenderVisitor {
}
