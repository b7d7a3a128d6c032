/*
 * Event carrying which of two sources, UserProfile or Article, changed a collection; the source is
 * fixed at construction.
 */
package com.welbevel.cangjingge.entity.event;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CollectionUpdatedEvent {
    private final From from;

    public CollectionUpdatedEvent(From from) {
        this.from = from;
    }

    public final From getFrom() {
        return from;
    }

    public enum From {
        UserProfile, Article;

        /**
         * Read-only list built once from values().
         */
        private static final List<From> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

        public static List<From> getEntries() {
            return ENTRIES;
        }
    }
}
