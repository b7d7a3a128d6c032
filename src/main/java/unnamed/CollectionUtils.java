package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * List builders for SequenceUtils.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Read-only list holding just element (CollectionsKt.listOf).
     */
    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
}
