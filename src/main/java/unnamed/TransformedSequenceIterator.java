/*
 * Forwards hasNext and next to an iterator taken from the sequence at construction, so it walks
 * one pass from the sequence's start.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterator over a TransformedSequence.
 */
public final class TransformedSequenceIterator implements Iterator {
    private final Iterator iterator;

    public TransformedSequenceIterator(TransformedSequence sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        return iterator.next();
    }
}
