package unnamed;

/**
 * A tag token: its name and its attributes (as markwon-html's jsoup Token.Tag).
 */
public abstract class lb0 extends mb0 {
    public String name;
    public x5 j;

    public lb0(int kind) {
        super(kind);
    }

    /**
     * Forgets the name and the attributes.
     */
    public lb0 j_2() {
        this.name = null;
        this.j = null;
        return this;
    }

    public final String h() {
        return this.name;
    }
}
