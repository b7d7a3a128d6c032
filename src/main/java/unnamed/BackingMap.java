/*
 * Thin wrapper that forwards size, clear, the mutability check and entry operations to a
 * MapBuilder. It reaches the stdlib's internal members through their mangled JVM names.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import kotlin.collections.builders.MapBuilder;

/**
 * The map behind BackingMapEntrySet: a Kotlin MapBuilder, with the entry operations it keeps internal
 * called under their JVM names.
 */
public final class BackingMap {
    public final MapBuilder builder;

    public BackingMap(MapBuilder builder) {
        this.builder = builder;
    }

    public final int size() {
        return builder.size();
    }

    public final boolean isEmpty() {
        return builder.isEmpty();
    }

    public final void clear() {
        builder.clear();
    }

    /**
     * Throws UnsupportedOperationException once the map has been built (read-only).
     */
    public final void checkIsMutable() {
        builder.checkIsMutable$kotlin_stdlib();
    }

    public final boolean containsEntry(Map.Entry entry) {
        // Compares key and value together, so a key mapped to a different value does not count as
        // contained.
        return builder.containsEntry$kotlin_stdlib(entry);
    }

    public final boolean containsAllEntries(Collection entries) {
        return builder.containsAllEntries$kotlin_stdlib(entries);
    }

    public final boolean removeEntry(Map.Entry entry) {
        // Removes only when both the key and the value match.
        return builder.removeEntry$kotlin_stdlib(entry);
    }
}
