/*
 * Index-based iterator over AttributeMap's parallel keys and values arrays. It stops at map.size,
 * so array slots past that point are never read.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks the live entries of an AttributeMap in order, as key/value entries.
 */
public final class AttributeIterator implements Iterator<Map.Entry<String, String>> {
    private final AttributeMap map;
    private int index = 0;

    public AttributeIterator(AttributeMap map) {
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        // size is read on every call, so entries appended during iteration are visited, and a
        // shrink below index ends the walk early.
        return index < map.size;
    }

    @Override
    public Map.Entry<String, String> next() {
        if (index >= map.size) {
            throw new NoSuchElementException();
        }
        // Each entry is a new SimpleEntry holding copies of the references, so calling setValue on
        // it does not change the map.
        Map.Entry<String, String> entry = new AbstractMap.SimpleEntry<>(map.keys[index], map.values[index]);
        index++;
        return entry;
    }
}
