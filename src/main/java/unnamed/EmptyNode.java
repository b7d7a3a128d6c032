package unnamed;

public final class EmptyNode extends AppPrefs {
    public static final EmptyNode EMPTY = new EmptyNode();

    @Override
    public final Object evaluate(EntryKey key) {
        return null;
    }

    @Override
    public final String toString() {
        return "{}";
    }

    @Override
    public final AppPrefs put(EntryKey child, Object value) {
        // Adding a null value leaves the node empty. Any other value is chained in front as a new
        // EntryNode.
        if (value == null) {
            return this;
        }
        return new EntryNode(child, value, this);
    }
}
