/*
 * Holds a node's heap bookkeeping, while subclasses supply the ordering.
 */
package unnamed;

/**
 * A node stored in a MinHeap: index is its slot there, or -1 when it is in no heap, and heap links
 * it to the heap holding it (null when removed). Nodes are ordered by compareTo.
 */
public abstract class HeapNode implements Comparable {
    public int index = -1;
    public Heap heap;

    /**
     * Changes only the link; index keeps whatever value it had.
     */
    public void setHeap(Heap heap) {
        this.heap = heap;
    }
}
