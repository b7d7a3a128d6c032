/*
 * Names the three user profile tabs in order and maps a position back to its tab by comparing it
 * with each constant's ordinal.
 */
package com.welbevel.cangjingge.entity.user;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum UserProfileTab {
    COMMENTS, COLLECTION, SEARCH_HISTORY;

    private static final List<UserProfileTab> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
    public static final Companion Companion = new Companion();

    public static List<UserProfileTab> getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        private Companion() {}

        // Returns null when no tab has the given index.
        public final UserProfileTab fromIndex(int index) {
            for (UserProfileTab tab : getEntries()) {
                // Matches on declaration order: 0 gives COMMENTS, 2 gives SEARCH_HISTORY, and 3 or
                // -1 finds nothing.
                if (tab.ordinal() == index) {
                    return tab;
                }
            }
            return null;
        }
    }
}
