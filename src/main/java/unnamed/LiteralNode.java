package unnamed;

public final class LiteralNode extends QueryNode {
    public String literal;

    /**
     * literal is mutable and may be null, which prints as "literal=null".
     */
    public LiteralNode(String string) {
        this.literal = string;
    }

    @Override
    public final void accept(NodeVisitor nodeVisitor) {
        ((QueryVisitor) nodeVisitor).visitLiteral(this);
    }

    @Override
    public final String toStringAttributes() {
        return "literal=" + this.literal;
    }
}
