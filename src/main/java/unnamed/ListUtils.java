/*
 * Static list helper; the private constructor keeps it from being instantiated.
 */
package unnamed;

import java.util.List;

/**
 * List helpers (as Kotlin's CollectionsKt).
 */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * Index of the last element, -1 for an empty list.
     */
    public static int lastIndex(List list) {
        // A null list throws NullPointerException here.
        return list.size() - 1;
    }
}
