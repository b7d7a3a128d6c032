/*
 * Subclass of ToggleState that adds only the mutable nextNumber counter.
 */
package unnamed;

/**
 * An ordered list; nextNumber is the number the next rendered item gets, starting at the list's start number.
 */
public final class OrderedListNode extends ToggleState {
    public int nextNumber;
}
