/*
 * Keeps HeapNode objects ordered by compareTo so the smallest sits in slot 0. add appends a node
 * at the end and sifts it up. removeAt moves the last node into the freed slot and then sifts it
 * up or down. Both depend on swap to keep each node's index equal to its slot, and each node's
 * heap link is set on add and cleared on removal. The size is a volatile field that is read and
 * written only through sizeUpdater.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binary min-heap kept in an array. The children of slot i are at 2i+1 and 2i+2, and its parent is
 * at (i-1)/2. Each node's index holds its current slot, or -1 once it is removed.
 */
public class MinHeap implements Heap {
    /**
     * Number of occupied slots; slots 0 to size-1 hold nodes.
     */
    private volatile int _size$volatile;
    public static final AtomicIntegerFieldUpdater sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(MinHeap.class, "_size$volatile");
    /**
     * Null until the first add; capacity then only grows.
     */
    public HeapNode[] items;

    public final void add(HeapNode node) {
        // Linking the node to this heap comes before insertion; removeAt clears the link again.
        node.setHeap((Heap) this);
        HeapNode[] array = this.items;
        if (array == null) {
            // First insertion allocates room for 4 nodes.
            array = new HeapNode[4];
            this.items = array;
        } else if (sizeUpdater.get(this) >= array.length) {
            // A full array doubles, so 4 nodes in capacity 4 grow it to 8 before the fifth node is
            // stored.
            Object[] grown = Arrays.copyOf(array, sizeUpdater.get(this) * 2);
            Intrinsics.checkNotNullExpressionValue(grown, "copyOf(...)");
            array = (HeapNode[]) grown;
            this.items = array;
        }
        int i = sizeUpdater.get(this);
        // The new node takes slot size, the first free one; for example, with size 3 it goes to
        // slot 3 and size becomes 4.
        sizeUpdater.set(this, i + 1);
        array[i] = node;
        node.index = i;
        siftUp(i);
    }

    public final HeapNode removeAt(int i) {
        HeapNode[] array = this.items;
        Intrinsics.checkNotNull(array);
        // Decrementing first makes size the slot of the last node, which is the one cut off at the
        // end.
        sizeUpdater.set(this, sizeUpdater.get(this) - 1);
        // When the last slot itself is removed, no node moves and no reordering is needed.
        if (i < sizeUpdater.get(this)) {
            // Move the last element into the freed slot, then restore heap order.
            swap(i, sizeUpdater.get(this));
            // Parent of slot i; for example, slot 5 has parent 2 and slot 6 also has parent 2.
            int parent = (i - 1) / 2;
            siftDown:
            {
                if (i > 0) {
                    HeapNode moved = array[i];
                    Intrinsics.checkNotNull(moved);
                    HeapNode parentNode = array[parent];
                    Intrinsics.checkNotNull(parentNode);
                    // A moved node smaller than its parent can only need to go up, so sifting down
                    // is skipped.
                    if (moved.compareTo(parentNode) < 0) {
                        swap(i, parent);
                        siftUp(parent);
                        break siftDown;
                    }
                }
                while (true) {
                    int child = (i * 2) + 1;
                    if (child >= sizeUpdater.get(this)) {
                        break;
                    }
                    HeapNode[] current = this.items;
                    Intrinsics.checkNotNull(current);
                    int right = child + 1;
                    if (right < sizeUpdater.get(this)) {
                        HeapNode rightNode = current[right];
                        Intrinsics.checkNotNull(rightNode);
                        HeapNode leftNode = current[child];
                        Intrinsics.checkNotNull(leftNode);
                        // The smaller child is chosen so that, after the swap, the new parent is
                        // not larger than its other child.
                        if (rightNode.compareTo(leftNode) < 0) {
                            child = right;
                        }
                    }
                    HeapNode node = current[i];
                    Intrinsics.checkNotNull(node);
                    HeapNode childNode = current[child];
                    Intrinsics.checkNotNull(childNode);
                    // Equal keys stop the descent, so ties are never swapped.
                    if (node.compareTo(childNode) <= 0) {
                        break;
                    }
                    swap(i, child);
                    i = child;
                }
            }
        }
        // After the swap, the node that was at slot i now sits at slot size and is returned.
        HeapNode removed = array[sizeUpdater.get(this)];
        Intrinsics.checkNotNull(removed);
        removed.setHeap((Heap) null);
        // Index -1 marks the node as no longer in any heap.
        removed.index = -1;
        // The vacated slot is nulled so the array holds no reference to the removed node.
        array[sizeUpdater.get(this)] = null;
        return removed;
    }

    public final void siftUp(int i) {
        while (i > 0) {
            HeapNode[] array = this.items;
            Intrinsics.checkNotNull(array);
            int parent = (i - 1) / 2;
            Comparable parentNode = array[parent];
            Intrinsics.checkNotNull(parentNode);
            HeapNode node = array[i];
            Intrinsics.checkNotNull(node);
            // Sifting up stops at the first parent that is not greater, so equal keys keep their
            // order.
            if (parentNode.compareTo(node) <= 0) {
                return;
            }
            swap(i, parent);
            i = parent;
        }
    }

    /**
     * Both nodes get index updated so it keeps matching their new slots.
     */
    public final void swap(int i, int j) {
        HeapNode[] array = this.items;
        Intrinsics.checkNotNull(array);
        HeapNode second = array[j];
        Intrinsics.checkNotNull(second);
        HeapNode first = array[i];
        Intrinsics.checkNotNull(first);
        array[i] = second;
        array[j] = first;
        second.index = i;
        first.index = j;
    }
}
