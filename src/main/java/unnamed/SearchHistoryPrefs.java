/*
 * Exposes one static GameStore whose table name and version are fixed here; GameStore itself does
 * the storing.
 */
package unnamed;

/**
 * Holder of the article search history: ArticleSearchHistory JSON strings, oldest first.
 */
public final class SearchHistoryPrefs {
    public static final GameStore history = new GameStore() {
        @Override
        public int getVersion() {
            return 1;
        }

        @Override
        public String getTableName() {
            return "SEARCH_HISTORY";
        }
    };
}
