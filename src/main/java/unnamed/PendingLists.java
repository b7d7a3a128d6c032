package unnamed;

import kotlin.collections.EmptySet;

import java.util.ArrayList;
import java.util.Set;

public final class PendingLists {
    public final ArrayList items = new ArrayList();
    public final ArrayList pending = new ArrayList();
    public final ArrayList completed = new ArrayList();
    /**
     * This starts as the shared empty set, so assign a new set rather than adding to it.
     */
    public Set filter = EmptySet.INSTANCE;
}
