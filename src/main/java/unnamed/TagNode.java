package unnamed;

public final class TagNode extends lb0 {
    public TagNode(int i) {
        super(i);
    }

    @Override
    public final mb0 a() {
        j_2();
        return this;
    }

    @Override // unnamed.lb0
    public final lb0 j_2() {
        super.j_2();
        this.j = new x5();
        return this;
    }

    /**
     * With no x5, or with a c of zero or less, only h() is printed inside the angle brackets.
     */
    @Override
    public final String toString() {
        x5 j = this.j;
        if (j == null || j.c <= 0) {
            return "<" + h() + ">";
        }
        return "<" + h() + " " + this.j.toString() + ">";
    }
}
