/*
 * End of an immutable key-value chain: every lookup finds nothing, and put returns a new EntryNode
 * holding the key, the value and this node, unless the value is null.
 */
package unnamed;

import kotlin.reflect.KClass;

public final class EmptyNode extends Tags {
    public static final EmptyNode EMPTY = new EmptyNode();

    @Override
    public final Object evaluate(KClass key) {
        return null;
    }

    @Override
    public final String toString() {
        return "{}";
    }

    @Override
    public final Tags put(KClass key, Object value) {
        if (value == null) {
            return this;
        }
        return new EntryNode(key, value, this);
    }
}
