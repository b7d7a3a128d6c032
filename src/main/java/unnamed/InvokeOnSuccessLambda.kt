/*
 * Coroutine block that hands the stored game list to the onSuccess callback. Its scope argument is
 * never used.
 */
package unnamed

import com.welbevel.cangjingge.entity.search.GameListResponse
import kotlinx.coroutines.CoroutineScope

class InvokeOnSuccessLambda(
    private val onSuccess: (GameListResponse.Games) -> Unit,
    private val allGames: GameListResponse.Games,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onSuccess(allGames)
    }
}
