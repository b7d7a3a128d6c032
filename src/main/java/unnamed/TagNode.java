package unnamed;

public final class TagNode extends HtmlTagToken {
    public TagNode(int kind) {
        super(kind);
    }

    @Override
    public final HtmlToken reset() {
        resetTag();
        return this;
    }

    @Override // unnamed.HtmlTagToken
    public final HtmlTagToken resetTag() {
        super.resetTag();
        this.attributes = new HtmlAttributes();
        return this;
    }

    /**
     * With no HtmlAttributes, or with a size of zero or less, only name() is printed inside the angle brackets.
     */
    @Override
    public final String toString() {
        HtmlAttributes attributes = this.attributes;
        if (attributes == null || attributes.size <= 0) {
            return "<" + name() + ">";
        }
        return "<" + name() + " " + this.attributes.toString() + ">";
    }
}
