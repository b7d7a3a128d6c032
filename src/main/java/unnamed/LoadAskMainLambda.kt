package unnamed

import com.welbevel.cangjingge.biz.ask.AskMainActivity
import kotlinx.coroutines.CoroutineScope

class LoadAskMainLambda(private val activity: AskMainActivity) : suspend CoroutineScope.() -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showLoading()
        GameValidator.validate(
            activity.searchText,
            activity.game,
            AskMainActivityAction(activity, 7),
            AskMainActivityAction(activity, 8)
        )
    }
}
