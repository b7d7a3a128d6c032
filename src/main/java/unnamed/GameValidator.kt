/*
 * Search calls of the ask page, each run through the inherited safeApiCall and the SearchService
 * from Services. The object also holds a shared, mutable game list and exposes itself as instance
 * for Java callers.
 */
package unnamed

import com.welbevel.cangjingge.entity.article.SearchRecommendArticlesResponse
import com.welbevel.cangjingge.entity.search.ArticleSearchSuggestion
import com.welbevel.cangjingge.entity.search.Game
import com.welbevel.cangjingge.entity.search.GameListResponse
import com.welbevel.cangjingge.entity.search.SearchTrending

/**
 * Game list, trending questions, search suggestions and the search recommendation of the ask page.
 * Failed calls end quietly (no callback, or an empty list), except validate, which reports them.
 */
object GameValidator : SafeApiCall() {
    @JvmField
    val instance: GameValidator = this

    /**
     * The whole game list, kept by CallbackFunction kind 3 once the home screen has loaded it.
     */
    @JvmField
    var games: GameListResponse.Games? = null

    /**
     * The service is looked up on every call rather than kept in the object.
     */
    @JvmStatic
    fun searchApi(): SearchService = Services.get(SearchService::class.java)

    /**
     * A stored game (history, chosen game) is usable when it has an id and a name.
     */
    @JvmStatic
    fun isValid(game: Game): Boolean = game.id > 0 && game.name.isNotBlank()

    /**
     * Loads one page of games whose name contains keyword (all games for null) and hands it to
     * callback.
     */
    @JvmStatic
    suspend fun startLoadGames(keyword: String?, page: Int, size: Int, callback: (GameListResponse.Games) -> Any?) {
        val result = safeApiCall(false) { searchApi().getGames(keyword, page, size) }
        // On failure the callback is never called, so the caller hears nothing.
        if (result is Result.Success) {
            callback(result.value.games)
        }
    }

    /**
     * The first size trending questions; empty when the call fails.
     */
    @JvmStatic
    suspend fun getTrending(size: Int): List<SearchTrending> {
        val result = safeApiCall(false) { searchApi().getTrending(size) }
        // A success with a null list and a failure both return an empty list, so callers cannot
        // tell them apart.
        return if (result is Result.Success) result.value.list ?: emptyList() else emptyList()
    }

    /**
     * Suggestions for keyword, limited to the game with gameId when it is not null.
     */
    @JvmStatic
    suspend fun search(keyword: String, gameId: Int?, callback: (List<ArticleSearchSuggestion>) -> Any?) {
        val result = safeApiCall(false) { searchApi().search(keyword, gameId) }
        if (result is Result.Success) {
            // A null list on success reaches the callback as an empty list, and a failure skips
            // the callback.
            callback(result.value.list ?: emptyList())
        }
    }

    /**
     * Asks the server what it has for the question: onSuccess gets the answer, onError the
     * message of a failed call.
     */
    @JvmStatic
    suspend fun validate(
        keyword: String,
        game: Game?,
        onSuccess: (SearchRecommendArticlesResponse) -> Any?,
        onError: (String) -> Any?
    ) {
        // The game's id is sent only when a game is given; a null game sends null. An error
        // without a message reaches onError as an empty string.
        when (val result = safeApiCall(false) { searchApi().recommend(keyword, game?.id) }) {
            is Result.Success -> onSuccess(result.value)
            is Result.Error -> onError(result.exception.message ?: "")
        }
    }
}
