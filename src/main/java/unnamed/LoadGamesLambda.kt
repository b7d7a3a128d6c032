/*
 * Requests games for the dialog's keyword and current page through GameValidator.startLoadGames;
 * the callback increments page before passing games to onGamesLoaded.
 */
package unnamed

import com.welbevel.cangjingge.biz.search.ChooseGameDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the dialog's next page of games for its keyword from the server; each loaded page moves
 * the dialog's page on by one.
 */
class LoadGamesLambda(
    private val dialog: ChooseGameDialog
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty keyword becomes null.
        val keyword = dialog.keyword.ifEmpty { null }
        GameValidator.startLoadGames(keyword, dialog.page, 20) { games ->
            dialog.page++
            dialog.onGamesLoaded(games)
        }
    }
}
