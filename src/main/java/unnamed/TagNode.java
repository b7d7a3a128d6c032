package unnamed;

import io.noties.markwon.html.jsoup.nodes.Attributes;
import io.noties.markwon.html.jsoup.parser.Token;

public final class TagNode extends Token.Tag {
    // i is the token type's ordinal plus one, as for CommentNode (4); a start tag is 2.
    public TagNode(int i) {
        super(Token.TokenType.values()[i - 1]);
    }

    public final Token a() {
        reset();
        return this;
    }

    @Override // io.noties.markwon.html.jsoup.parser.Token.Tag
    public final Token.Tag reset() {
        super.reset();
        this.attributes = new Attributes();
        return this;
    }

    /**
     * With no attributes, or none set, only the tag name is printed inside the angle brackets.
     */
    @Override
    public final String toString() {
        Attributes j = this.attributes;
        if (j == null || j.size() <= 0) {
            return "<" + this.tagName + ">";
        }
        return "<" + this.tagName + " " + this.attributes.toString() + ">";
    }
}
