package unnamed;

/**
 * A heap that bj nodes are linked to while they are stored in it (MinHeap).
 */
public interface cj {
}
