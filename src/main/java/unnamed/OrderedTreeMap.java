/*
 * Pairs a HashMap index from key to node with a doubly linked ring through header: lookups use the
 * index and order comes from the ring. size and modCount change together with both.
 */
package unnamed;

import java.util.HashMap;

/**
 * Map that keeps its entries in insertion order (gson's LinkedTreeMap): a ring of nodes through
 * the header sentinel, found by key through an index. modCount changes on every structural change.
 */
public final class OrderedTreeMap {
    public final TreeNode header = new TreeNode(null);
    public int size;
    public int modCount;
    private final HashMap index = new HashMap();

    /**
     * The node for key; with create, a missing key gets a new node at the end.
     */
    public final TreeNode findNode(Object key, boolean create) {
        TreeNode node = (TreeNode) this.index.get(key);
        if (node == null && create) {
            node = new TreeNode(key);
            // The new node goes between the old last node and header, so it becomes last; e.g.
            // after clear, header and the node then point only at each other.
            TreeNode last = this.header.prev;
            node.prev = last;
            node.next = this.header;
            last.next = node;
            this.header.prev = node;
            this.index.put(key, node);
            this.size++;
            this.modCount++;
        }
        return node;
    }

    /**
     * Removes node; with unlink it also leaves the insertion-order ring.
     */
    public final void removeInternal(TreeNode node, boolean unlink) {
        // With unlink false the neighbours still point at node; the index, size and modCount
        // change either way.
        if (unlink) {
            node.prev.next = node.next;
            node.next.prev = node.prev;
        }
        this.index.remove(node.key);
        this.size--;
        this.modCount++;
    }

    public final void clear() {
        this.index.clear();
        // Self-links mark the empty ring; old nodes are dropped rather than unlinked one by one.
        this.header.next = this.header;
        this.header.prev = this.header;
        this.size = 0;
        this.modCount++;
    }
}
