/*
 * Each WatchedTimeout records its own slot in index, so remove finds it without searching.
 * insertAt sifts an item up. remove moves the last item into the freed slot, sinks it, and then
 * hands it to insertAt, which may still raise it.
 */
package unnamed;

/**
 * Binary min-heap of timeouts by timeoutAt, 1-based: items[1] is the earliest. size and the storage
 * are grown by the caller before insertAt.
 */
public final class TimeoutHeap {
    public int size;
    /**
     * Slot 0 stays empty; the size items sit in slots 1 to size.
     */
    public Object[] items = new WatchedTimeout[8];

    /**
     * Places timeout at slot i and moves it up past every later parent.
     */
    public void insertAt(int i, WatchedTimeout timeout) {
        WatchedTimeout[] heap = (WatchedTimeout[]) items;
        while (i > 1) {
            // The parent of slot i is i/2; e.g. slot 5's parent is slot 2.
            int parent = i >>> 1;
            WatchedTimeout up = heap[parent];
            // Compared by difference rather than <, which keeps the order right across long
            // overflow while the values lie within half the range of each other; an equal parent
            // stays above.
            if (up.timeoutAt - timeout.timeoutAt <= 0) {
                break;
            }
            heap[i] = up;
            up.index = i;
            i = parent;
        }
        heap[i] = timeout;
        timeout.index = i;
        // Runs on every insert, including the re-placement done by remove.
        timeout.state = 1;
    }

    /**
     * Takes timeout out of the heap; the last item fills its slot and is moved down or up.
     */
    public void remove(WatchedTimeout timeout) {
        WatchedTimeout[] heap = (WatchedTimeout[]) items;
        int i = timeout.index;
        WatchedTimeout last = heap[size];
        heap[size] = null;
        size--;
        timeout.index = -1;
        // Removing the last item leaves the rest in order.
        if (last == timeout) {
            return;
        }
        while (true) {
            int child = i * 2;
            if (child > size) {
                break;
            }
            // Take the earlier of the two children.
            if (child + 1 <= size && heap[child + 1].timeoutAt - heap[child].timeoutAt < 0) {
                child++;
            }
            if (last.timeoutAt - heap[child].timeoutAt <= 0) {
                break;
            }
            heap[i] = heap[child];
            heap[i].index = i;
            i = child;
        }
        // After sinking, last may still be earlier than the removed item's parent, so insertAt
        // moves it up if needed.
        insertAt(i, last);
    }
}
