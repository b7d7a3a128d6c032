/*
 * Walks an OrderedTreeMap's entries in linked order, starting at header.next and stopping when it
 * reaches the header again, so the header acts as sentinel of a circular list. Type 1 yields each
 * node's value, and every other type yields the node itself. The iterator fails fast with
 * ConcurrentModificationException when the map's modCount differs from the count captured at
 * creation or after this iterator's own remove.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LinkedMapIterator implements Iterator {
    public int expectedModCount;
    public TreeNode nextNode;
    public final int type;
    public final OrderedTreeMap map;
    public TreeNode lastReturned;

    public LinkedMapIterator(OrderedTreeMap map, int type) {
        this.type = type;
        this.map = map;
        this.nextNode = map.header.next;
        this.lastReturned = null;
        this.expectedModCount = map.modCount;
    }

    public final TreeNode nextEntry() {
        TreeNode node = this.nextNode;
        OrderedTreeMap map = this.map;
        if (node != map.header) {
            // The count is checked only while entries remain. At the end, NoSuchElementException
            // is thrown even if the map has changed.
            if (map.modCount == this.expectedModCount) {
                this.nextNode = node.next;
                this.lastReturned = node;
                return node;
            }
            throw new ConcurrentModificationException();
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.nextNode != this.map.header;
    }

    @Override // java.util.Iterator
    public final void remove() {
        TreeNode node = this.lastReturned;
        if (node != null) {
            OrderedTreeMap map = this.map;
            // Removing through the map bumps modCount. Resyncing expectedModCount keeps this
            // iterator valid while other iterators fail. Clearing lastReturned makes a second
            // remove in a row throw IllegalStateException.
            map.removeInternal(node, true);
            this.lastReturned = null;
            this.expectedModCount = map.modCount;
            return;
        }
        throw new IllegalStateException();
    }

    public final Object advance() {
        return nextEntry();
    }

    @Override // java.util.Iterator
    public Object next() {
        switch (this.type) {
            case 1:
                return nextEntry().value;
            default:
                return advance();
        }
    }
}
