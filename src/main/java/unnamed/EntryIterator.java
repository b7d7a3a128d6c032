/*
 * A thin Iterator adapter: every call goes straight to a MapBuilder.EntriesItr built over the
 * BackingMap's builder, so the order and remove rules are that iterator's.
 */
package unnamed;

import java.util.Iterator;
import kotlin.collections.builders.MapBuilder;

/**
 * Iterator over the entries of a BackingMap (MapBuilder's entries iterator); remove() takes the
 * last returned entry out of the map.
 */
public final class EntryIterator implements Iterator {
    private final MapBuilder.EntriesItr iterator;

    /**
     * kind is not used.
     */
    public EntryIterator(BackingMap backingMap, int kind) {
        this.iterator = new MapBuilder.EntriesItr(backingMap.builder);
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        return iterator.next();
    }

    @Override
    public final void remove() {
        iterator.remove();
    }
}
