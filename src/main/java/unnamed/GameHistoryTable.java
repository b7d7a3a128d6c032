/*
 * Singleton GameStore description naming the GAME_HISTORY table at version 6, which its two
 * getters return.
 */
package unnamed;

public final class GameHistoryTable extends GameStore {
    public static final GameHistoryTable INSTANCE = new GameHistoryTable();
    public static final String tableName = "GAME_HISTORY";
    public static final int version = 6;

    @Override
    public final int getVersion() {
        return version;
    }

    @Override
    public final String getTableName() {
        return tableName;
    }
}
