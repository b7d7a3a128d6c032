package unnamed;

import kotlin.collections.AbstractMutableSet;

/**
 * Base of the mutable entry views over a BackingMap: a Kotlin AbstractMutableSet, whose size()
 * answers getSize().
 */
public abstract class AbstractEntryCollection extends AbstractMutableSet {

    /**
     * kind is not used.
     */
    protected AbstractEntryCollection(int kind) {
    }
}
