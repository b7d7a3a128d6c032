package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binary min-heap kept in an array. The children of slot i are at 2i+1 and 2i+2, and its parent is
 * at (i-1)/2. Each node's f holds its current slot, or -1 once it is removed.
 */
public class MinHeap implements cj {
    private volatile int _size$volatile;
    public static final AtomicIntegerFieldUpdater sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(MinHeap.class, "_size$volatile");
    public bj[] items;

    public final void add(bj node) {
        // The node is linked to this heap before it is stored. removeAt unlinks it again by
        // passing null.
        node.c((cj) this);
        bj[] array = this.items;
        if (array == null) {
            array = new bj[4];
            this.items = array;
        } else if (sizeUpdater.get(this) >= array.length) {
            // Capacity starts at 4 and doubles whenever it is full: 4, 8, 16, and so on.
            Object[] grown = Arrays.copyOf(array, sizeUpdater.get(this) * 2);
            Intrinsics.checkNotNullExpressionValue(grown, "copyOf(...)");
            array = (bj[]) grown;
            this.items = array;
        }
        int i = sizeUpdater.get(this);
        sizeUpdater.set(this, i + 1);
        array[i] = node;
        node.f = i;
        siftUp(i);
    }

    public final bj removeAt(int i) {
        bj[] array = this.items;
        Intrinsics.checkNotNull(array);
        // Size shrinks first, so sizeUpdater.get(this) now names the last slot, and that slot is
        // cleared below.
        sizeUpdater.set(this, sizeUpdater.get(this) - 1);
        if (i < sizeUpdater.get(this)) {
            // Move the last element into the freed slot, then restore heap order.
            swap(i, sizeUpdater.get(this));
            int parent = (i - 1) / 2;
            siftDown:
            {
                // A moved element smaller than its parent can only go up. Otherwise it sinks,
                // always swapping with the smaller child.
                if (i > 0) {
                    bj moved = array[i];
                    Intrinsics.checkNotNull(moved);
                    bj parentNode = array[parent];
                    Intrinsics.checkNotNull(parentNode);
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
                    bj[] current = this.items;
                    Intrinsics.checkNotNull(current);
                    int right = child + 1;
                    if (right < sizeUpdater.get(this)) {
                        bj rightNode = current[right];
                        Intrinsics.checkNotNull(rightNode);
                        bj leftNode = current[child];
                        Intrinsics.checkNotNull(leftNode);
                        if (rightNode.compareTo(leftNode) < 0) {
                            child = right;
                        }
                    }
                    bj node = current[i];
                    Intrinsics.checkNotNull(node);
                    bj childNode = current[child];
                    Intrinsics.checkNotNull(childNode);
                    if (node.compareTo(childNode) <= 0) {
                        break;
                    }
                    swap(i, child);
                    i = child;
                }
            }
        }
        // If i was the last slot, no swap happened and the removed node is already here.
        bj removed = array[sizeUpdater.get(this)];
        Intrinsics.checkNotNull(removed);
        removed.c((cj) null);
        removed.f = -1;
        array[sizeUpdater.get(this)] = null;
        return removed;
    }

    public final void siftUp(int i) {
        while (i > 0) {
            bj[] array = this.items;
            Intrinsics.checkNotNull(array);
            int parent = (i - 1) / 2;
            Comparable parentNode = array[parent];
            Intrinsics.checkNotNull(parentNode);
            bj node = array[i];
            Intrinsics.checkNotNull(node);
            if (parentNode.compareTo(node) <= 0) {
                return;
            }
            swap(i, parent);
            i = parent;
        }
    }

    /**
     * Both nodes get f updated so it keeps matching their new slots.
     */
    public final void swap(int i, int j) {
        bj[] array = this.items;
        Intrinsics.checkNotNull(array);
        bj second = array[j];
        Intrinsics.checkNotNull(second);
        bj first = array[i];
        Intrinsics.checkNotNull(first);
        array[i] = second;
        array[j] = first;
        second.f = i;
        first.f = j;
    }
}
