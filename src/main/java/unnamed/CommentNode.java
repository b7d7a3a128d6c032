/*
 * Holds the text of an HTML comment and renders it wrapped in comment delimiters; copy() empties
 * the text and returns this same instance for reuse.
 */
package unnamed;

/**
 * HTML 注释。
 */
public final class CommentNode extends ReusableNode {

    /**
     * 注释内容。
     */
    public final StringBuilder builder = new StringBuilder();

    public CommentNode() {
        super(4);
    }

    /**
     * 重用[CommentNode]。
     */
    @Override
    public final ReusableNode copy() {
        ReusableNode.clearBuilder(this.builder);
        return this;
    }

    @Override
    public final String toString() {
        return "<!--" + builder.toString() + "-->";
    }

}
