package unnamed;

/**
 * A heap that HeapNode nodes are linked to while they are stored in it (MinHeap).
 */
public interface Heap {
}
