/*
 * Shows the loading state on the ask screen, then passes the screen's search text and game to the
 * validator together with two action handlers.
 */
package unnamed

import com.welbevel.cangjingge.biz.ask.AskMainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// completion: the continuation the Java callers hand over; the launcher supplies its own.
class LoadAskMainLambda @JvmOverloads constructor(private val activity: AskMainActivity, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is shown before validation begins, so the handlers deal with a screen that is
        // already in its loading state.
        activity.showLoading()
        GameValidator.validate(
            activity.searchText,
            activity.game,
            AskMainActionHandler(activity, 7),
            AskMainActionHandler(activity, 8)
        )
    }
}
