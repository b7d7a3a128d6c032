/*
 * Runs the game search for the keyword, passing the game's id, or null when no game is given.
 */
package unnamed

import com.welbevel.cangjingge.entity.search.Game

class SearchGameRequest(
    private val keyword: String,
    private val game: Game?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return GameValidator.searchApi().search(keyword, game?.id)
    }
}
