package unnamed;

public final class NamedElement extends VisitableNode {
    public String name;

    @Override // unnamed.VisitableNode
    public final void accept(NodeVisitor visitor) {
        ((SocketConnection) visitor).visit(this);
    }
}
