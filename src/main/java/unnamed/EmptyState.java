/*
 * Pairs a map with a list; EMPTY shares the immutable empty collections, so its contents cannot be
 * modified.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class EmptyState {
   public static final EmptyState EMPTY = new EmptyState(Collections.EMPTY_MAP, Collections.EMPTY_LIST);
   public final Map map;
   public final List list;

   public EmptyState(Map map, List list) {
      this.map = map;
      this.list = list;
   }
}
