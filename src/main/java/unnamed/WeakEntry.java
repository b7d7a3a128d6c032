/*
 * Pairs a weak bitmap reference with that bitmap's identity hash, stored once at creation, so an
 * entry can be matched cheaply by number before its referent is read; size orders the entries
 * within a key.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * One weakly held bitmap of a WeakMemoryCache key, with its extras and byte size.
 */
public final class WeakEntry {
    public final int identityHashCode;
    public final WeakReference ref;
    public final Map<String, Object> extras;
    public final int size;

    public WeakEntry(int identityHashCode, WeakReference ref, Map<String, Object> extras, int size) {
        this.identityHashCode = identityHashCode;
        this.ref = ref;
        this.extras = extras;
        this.size = size;
    }
}
