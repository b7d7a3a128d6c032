/*
 * A node of a circular doubly linked list; a new node points next and prev at itself, forming a
 * one-node ring.
 */
package unnamed;

/**
 * One entry of an OrderedTreeMap, linked to its neighbours in insertion order.
 */
public final class TreeNode {
    public final Object key;
    public Object value;
    public TreeNode next;
    public TreeNode prev;

    public TreeNode(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
