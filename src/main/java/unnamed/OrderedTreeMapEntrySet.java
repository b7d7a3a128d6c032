/*
 * Set view whose methods all delegate to the backing OrderedTreeMap, so changes made through
 * either are seen by both. Lookups call findNode with create false, which never adds a node, and
 * iteration is handed to LinkedMapIterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Entry view of map. clear, remove and size act directly on the map.
 */
public final class OrderedTreeMapEntrySet extends AbstractSet {
    public final OrderedTreeMap map;

    public OrderedTreeMapEntrySet(OrderedTreeMap treeMap) {
        super();
        this.map = treeMap;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    /**
     * An entry matches only when its key is found and the stored value equals its value, with null
     * equal to null. Null keys never match. A ClassCastException from findNode counts as not
     * found, so a key of the wrong type gives false instead of throwing.
     */
    @Override
    public final boolean contains(Object obj) {
        // Anything that is not a Map.Entry is never contained; e.g. contains("a") is false even
        // when key a is present.
        if (obj instanceof Map.Entry) {
            OrderedTreeMap treeMap = this.map;
            TreeNode node = null;
            Object key = ((Map.Entry) obj).getKey();
            TreeNode found;
            if (key != null) {
                try {
                    found = treeMap.findNode(key, false);
                } catch (ClassCastException e) {
                    found = null;
                }
            } else {
                found = null;
            }
            // Example: with a=1 stored, an entry a=1 matches and an entry a=2 does not.
            if (found != null && Objects.equals(found.value, ((Map.Entry) obj).getValue())) {
                node = found;
            }
            if (node != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        // Each call returns a new iterator over the same map.
        return new LinkedMapIterator(this.map, 0);
    }

    /**
     * Matches the same way as contains. A key whose stored value differs from the entry's value is
     * left in place and false is returned.
     */
    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            OrderedTreeMap treeMap = this.map;
            TreeNode node = null;
            TreeNode found;
            if (key != null) {
                try {
                    found = treeMap.findNode(key, false);
                } catch (ClassCastException e) {
                    found = null;
                }
            } else {
                found = null;
            }
            if (found != null && Objects.equals(found.value, entry.getValue())) {
                node = found;
            }
            if (node != null) {
                // Unlinking also takes the node out of the ring, so iteration no longer yields it;
                // size drops by one and modCount rises.
                treeMap.removeInternal(node, true);
                return true;
            }
        }
        return false;
    }

    @Override
    public final int size() {
        // Read straight from the map's field, so no counting is done.
        return this.map.size;
    }
}
