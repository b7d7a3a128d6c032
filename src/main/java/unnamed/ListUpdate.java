/*
 * The list reference is final, while type, position and count are mutable; before any change they
 * describe a CHANGE at position 0 with count 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Value of a ListLiveData: the list itself plus the last change made to it (kind, first position
 * and number of items), so observers can notify their adapter of just that range.
 */
public final class ListUpdate {
    public final List list = new ArrayList();
    public ListChangeType type = ListChangeType.CHANGE;
    public int position;
    public int count;
}
