/*
 * Maps the numeric status strings of a search recommendation response onto named outcomes, and
 * uses a linear scan over the cached entries for the reverse lookup.
 */
package com.welbevel.cangjingge.entity.article;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public enum SearchRecommendArticleStatus {

    HAS_EXACT_MATCH("1"),
    HAS_RELATED_HISTORY("2"),
    NEED_GENERATE("3"),
    NO_RESULT("4"),
    IS_SENSITIVE("5");

    /**
     * Read-only list built once from values().
     */
    private static final List<SearchRecommendArticleStatus> ENTRIES =
            Collections.unmodifiableList(Arrays.asList(values()));
    public static final Companion Companion = new Companion();

    /**
     * Compared as a string, so "3" matches NEED_GENERATE but " 3" or "03" does not.
     */
    private final String statusCode;

    SearchRecommendArticleStatus(String statusCode) {
        this.statusCode = statusCode;
    }

    public static List<SearchRecommendArticleStatus> getEntries() {
        return ENTRIES;
    }

    // Java statics are not reachable through Companion from Kotlin callers
    public static SearchRecommendArticleStatus getFromStatus(String status) {
        return Companion.getFromStatus(status);
    }

    public final String getStatusCode() {
        return statusCode;
    }

    public static final class Companion {
        private Companion() {}

        // Falls back to NO_RESULT when no status matches the given code.
        public final SearchRecommendArticleStatus getFromStatus(String status) {
            // For example, "5" returns IS_SENSITIVE, while null or "6" ends the loop and yields
            // NO_RESULT.
            for (SearchRecommendArticleStatus entry : getEntries()) {
                if (Objects.equals(entry.getStatusCode(), status)) {
                    return entry;
                }
            }
            return NO_RESULT;
        }
    }
}
