/*
 * Predicate over Game objects that returns true exactly when a game's id equals the stored gameId.
 */
package unnamed;

import com.welbevel.cangjingge.entity.search.Game;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GameIdFilter implements Function1 {

    public final int kind;
    public final int gameId;

    /**
     * The parameter order is gameId first, then kind, unlike the field order.
     */
    public GameIdFilter(int gameId, int kind) {
        this.kind = kind;
        this.gameId = gameId;
    }

    @Override
    public final Object invoke(Object value) {
        boolean matches = true;
        // Both branches run the same test, so kind does not change the result; a non-Game argument
        // throws on the cast and a null one fails the not-null check.
        switch (this.kind) {
            case 0:
                Game game = (Game) value;
                Intrinsics.checkNotNullParameter(game, "it");
                if (game.getId() != this.gameId) {
                    matches = false;
                }
                return Boolean.valueOf(matches);
            default:
                Game game2 = (Game) value;
                Intrinsics.checkNotNullParameter(game2, "it");
                if (game2.getId() != this.gameId) {
                    matches = false;
                }
                return Boolean.valueOf(matches);
        }
    }
}
