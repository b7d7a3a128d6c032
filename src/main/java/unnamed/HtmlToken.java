/*
 * Base token whose kind is fixed at construction; each subclass's reset clears its own fields and
 * returns the token.
 */
package unnamed;

/**
 * A token of the HTML tokenizer (as markwon-html's jsoup Token); kind says which token it is.
 */
public abstract class HtmlToken {
    public final int kind;

    public HtmlToken(int kind) {
        this.kind = kind;
    }

    /**
     * Clears the token for reuse and returns it.
     */
    public abstract HtmlToken reset();
}
