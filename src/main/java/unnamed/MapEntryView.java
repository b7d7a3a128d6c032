/*
 * Live entry of a Kotlin MapBuilder at a fixed slot index that reads and writes the builder's own
 * key and value arrays through reflection. It records the builder's modification count when
 * created, and getKey, getValue and setValue each first compare it with the current count, failing
 * fast once the builder has changed. setValue writes straight into the value array, so the change
 * is seen through the map itself, and equals, hashCode and toString are built on getKey and
 * getValue, so they run the same check.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMutableMap;

public final class MapEntryView implements Map.Entry, KMutableMap.Entry {
    public final MapBuilder map;
    public final int index;
    public final int expectedModCount;

    public MapEntryView(MapBuilder mapBuilder, int index) {
        Intrinsics.checkNotNullParameter(mapBuilder, "map");
        this.map = mapBuilder;
        this.index = index;
        this.expectedModCount = getModCount(mapBuilder);
    }

    /**
     * modCount is read afresh by reflection on each call, so every key or value access pays for a
     * field lookup.
     */
    public final void checkForComodification() {
        if (getModCount(this.map) != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Any Map.Entry with an equal key and value matches, so this entry compares equal to
        // entries of other map types too.
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        if (Intrinsics.areEqual(entry.getKey(), getKey()) && Intrinsics.areEqual(entry.getValue(), getValue())) {
            return true;
        }
        return false;
    }

    @Override
    public final Object getKey() {
        checkForComodification();
        return getKeys(this.map)[this.index];
    }

    @Override
    public final Object getValue() {
        checkForComodification();
        Object[] values = getValues(this.map);
        // The value array can still be unallocated; checkNotNull then throws instead of indexing
        // null.
        Intrinsics.checkNotNull(values);
        return values[this.index];
    }

    @Override
    public final int hashCode() {
        Object key = getKey();
        int valueHash = 0;
        int keyHash = key != null ? key.hashCode() : 0;
        Object value = getValue();
        if (value != null) {
            valueHash = value.hashCode();
        }
        // Key hash XOR value hash, with 0 standing for null, so key "a" with value "a" gives 0.
        return keyHash ^ valueHash;
    }

    @Override
    public final Object setValue(Object value) {
        checkForComodification();
        MapBuilder mapBuilder = this.map;
        // Writes to a builder already frozen by build() are refused here, before any array is
        // touched.
        mapBuilder.checkIsMutable$kotlin_stdlib();
        Object[] values = mutableValues(mapBuilder);
        int index = this.index;
        Object previous = values[index];
        values[index] = value;
        return previous;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }

    // MapBuilder keeps its mod count, key and value arrays private; they are read here.
    private static int getModCount(MapBuilder map) {
        // The field value is unboxed from Integer, and the name must match the builder's declared
        // field exactly.
        return (Integer) privateField(map, "modCount");
    }

    private static Object[] getKeys(MapBuilder map) {
        return (Object[]) privateField(map, "keysArray");
    }

    private static Object[] getValues(MapBuilder map) {
        return (Object[]) privateField(map, "valuesArray");
    }

    // The values array, allocated first when the map has none yet.
    private static Object[] mutableValues(MapBuilder map) {
        try {
            java.lang.reflect.Method method = MapBuilder.class.getDeclaredMethod("allocateValuesArray");
            method.setAccessible(true);
            return (Object[]) method.invoke(map);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A missing or inaccessible member surfaces as IllegalStateException wrapping the reflective
     * cause, for the fields here and the method above alike.
     */
    private static Object privateField(MapBuilder map, String name) {
        try {
            java.lang.reflect.Field field = MapBuilder.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(map);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
