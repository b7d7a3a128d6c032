/*
 * A persistent tag map built as a linked chain of nodes. evaluate walks from the front until a key
 * matches. put never changes a node; it returns a chain that shares the untouched tail, or this
 * node itself when nothing changes.
 */
package unnamed;

import kotlin.reflect.KClass;

/**
 * One key and value in front of the rest of the chain.
 */
public final class EntryNode extends Tags {
    public final KClass key;
    public final Object value;
    public final Tags next;

    public EntryNode(KClass key, Object value, Tags next) {
        this.key = key;
        this.value = value;
        this.next = next;
    }

    @Override
    public final Object evaluate(KClass key) {
        // The first match wins, and a miss is handed to next, so the end of the chain decides what
        // an absent key yields.
        return this.key.equals(key) ? this.value : this.next.evaluate(key);
    }

    @Override
    public final Tags put(KClass key, Object value) {
        // First the chain without key, then the new value in front of it.
        Tags withoutKey;
        if (this.key.equals(key)) {
            withoutKey = this.next;
        } else {
            // Putting null further down removes key from the tail, and an unchanged tail lets this
            // node be reused. Example: for chain B then A, put(A, 3) drops A from the tail, copies
            // B over the shortened tail, and returns A=3 in front of B.
            Tags nextWithoutKey = this.next.put(key, null);
            withoutKey = nextWithoutKey == this.next ? this : new EntryNode(this.key, this.value, nextWithoutKey);
        }
        // A null value therefore means removal: only the chain without key comes back.
        return value != null ? new EntryNode(key, value, withoutKey) : withoutKey;
    }

    @Override
    public final String toString() {
        // Oldest entry first, e.g. "{class A=1, class B=2}".
        StringBuilder entries = new StringBuilder();
        for (Tags node = this; node instanceof EntryNode; node = ((EntryNode) node).next) {
            EntryNode entry = (EntryNode) node;
            entries.insert(0, (node == this ? "" : ", ")).insert(0, entry.key + "=" + entry.value);
        }
        return "{" + entries + "}";
    }
}
