/*
 * Plain tree node: key is fixed at construction, while value and parent can be reassigned later.
 */
package unnamed;

/**
 * A map entry kept in a tree: its key, its value and the node above it (null at the root).
 */
public final class KeyValueNode {
    public final Object key;
    public Object value;
    public KeyValueNode parent;

    public KeyValueNode(Object key, Object value, KeyValueNode parent) {
        this.key = key;
        this.value = value;
        this.parent = parent;
    }
}
