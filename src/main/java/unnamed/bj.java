package unnamed;

/**
 * A node stored in a MinHeap: f is its slot there, or -1 when it is in no heap, and c links it to
 * the heap holding it (null when removed). Nodes are ordered by compareTo.
 */
public abstract class bj implements Comparable {
    public int f = -1;
    public cj heap;

    public void c(cj heap) {
        this.heap = heap;
    }
}
