/*
 * Holds string attributes as two parallel arrays, where keys[i] pairs with values[i] and only the
 * first size slots are live. Lookup is a linear scan, copying trims both arrays to size, and
 * equality and hashing combine size with both arrays. Iteration is handed to AttributeIterator.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class AttributeMap implements Iterable, Cloneable {
    /**
     * New maps start with no allocation because keys and values both point at this one shared
     * zero-length array.
     */
    public static final String[] EMPTY = new String[0];
    public String[] keys;
    public int size = 0;
    public String[] values;

    public AttributeMap() {
        String[] empty = EMPTY;
        this.values = empty;
        this.keys = empty;
    }

    /**
     * Returns the first index below size whose key equals the argument, or -1 if there is none. A
     * null key throws instead of being looked up. Example: keys [a, b] with size 2 and key b gives
     * 1.
     */
    public final int indexOfKey(String key) {
        if (key == null) {
            throw new IllegalArgumentException("Object must not be null");
        }
        for (int i = 0; i < this.size; i++) {
            if (key.equals(this.keys[i])) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object clone() {
        try {
            // super.clone copies fields shallowly, so without the replacement below both maps
            // would share one pair of arrays.
            AttributeMap attributeMap = (AttributeMap) super.clone();
            attributeMap.size = this.size;
            // Copies trimmed to size replace the clone's arrays; this map keeps its own
            String[] oldKeys = this.keys;
            int keyCount = this.size;
            String[] keysCopy = new String[keyCount];
            // Math.min keeps the copy within the old array's length. With size 0, the copies are
            // empty arrays.
            System.arraycopy(oldKeys, 0, keysCopy, 0, Math.min(oldKeys.length, keyCount));
            attributeMap.keys = keysCopy;
            String[] oldValues = this.values;
            int valueCount = this.size;
            String[] valuesCopy = new String[valueCount];
            System.arraycopy(oldValues, 0, valuesCopy, 0, Math.min(oldValues.length, valueCount));
            attributeMap.values = valuesCopy;
            return attributeMap;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AttributeMap.class != obj.getClass()) {
            return false;
        }
        AttributeMap attributeMap = (AttributeMap) obj;
        if (this.size != attributeMap.size) {
            return false;
        }
        if (!Arrays.equals(this.keys, attributeMap.keys)) {
            return false;
        }
        return Arrays.equals(this.values, attributeMap.values);
    }

    @Override
    public final int hashCode() {
        // Combines size and the content hashes of both arrays with multiplier 31, covering the
        // same fields that equals compares.
        return (((this.size * 31) + Arrays.hashCode(this.keys)) * 31) + Arrays.hashCode(this.values);
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new AttributeIterator(this);
    }
}
