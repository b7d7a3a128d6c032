/*
 * Entry-set view with no storage of its own. Size, emptiness, lookups, clear and removals all
 * delegate to the wrapped map, and iteration uses an EntryIterator over the same map. Adding
 * always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Live view over backingMap: every size, lookup and mutation goes straight to the map, so changes
 * on either side are seen at once.
 */
public final class BackingMapEntrySet extends AbstractEntryCollection {

    public final BackingMap backingMap;

    public BackingMapEntrySet(BackingMap map) {
        super(0);
        backingMap = map;
    }

    // unsupported
    @Override
    public final boolean add(Object entry) {
        // The null check runs before the throw, so a null argument fails with a null-parameter
        // error instead of UnsupportedOperationException.
        Intrinsics.checkNotNullParameter((Map.Entry) entry, "element");
        throw new UnsupportedOperationException();
    }

    // unsupported
    @Override
    public final boolean addAll(Collection collection) {
        // In the same order as add, a null collection is reported before the unsupported
        // operation.
        Intrinsics.checkNotNullParameter(collection, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getSize() {
        // Always returns the map's current size; nothing is cached.
        return backingMap.size();
    }

    @Override
    public final void clear() {
        // Clears the whole underlying map, not just this view.
        backingMap.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // Objects that are not entries can never be in this view, so this returns false instead of
        // throwing.
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        return backingMap.containsEntry((Map.Entry) obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        return backingMap.containsAllEntries(collection);
    }

    @Override
    public final boolean isEmpty() {
        return backingMap.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // Each call creates a fresh iterator that starts at index 0.
        return new EntryIterator(backingMap, 0);
    }

    @Override
    public final boolean remove(Object obj) {
        // Objects that are not entries are never removed, and the map is not touched.
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        return backingMap.removeEntry((Map.Entry) obj);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // The map's mutability check runs before the inherited bulk loop, so it applies even when
        // no element matches.
        backingMap.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // The same early check applies here, so a read-only map throws even when the collection
        // holds every entry.
        backingMap.checkIsMutable();
        return super.retainAll(collection);
    }
}
