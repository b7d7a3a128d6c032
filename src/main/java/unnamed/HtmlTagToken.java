/*
 * Adds a mutable tag name and attribute set to a token.
 */
package unnamed;

/**
 * A tag token: its name and its attributes (as markwon-html's jsoup Token.Tag).
 */
public abstract class HtmlTagToken extends HtmlToken {
    public String name;
    public HtmlAttributes attributes;

    public HtmlTagToken(int kind) {
        super(kind);
    }

    /**
     * Forgets the name and the attributes.
     */
    public HtmlTagToken resetTag() {
        this.name = null;
        // Attributes are dropped, not emptied, so they read null until set again.
        this.attributes = null;
        return this;
    }

    public final String name() {
        return this.name;
    }
}
