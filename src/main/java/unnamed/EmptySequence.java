/*
 * A singleton ItemSequence with nothing in it. Every iterator() call returns an iterator whose
 * hasNext is false and whose next throws NoSuchElementException.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

/**
 * The sequence with no elements.
 */
public final class EmptySequence implements ItemSequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    private EmptySequence() {
    }

    @Override
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }
}
