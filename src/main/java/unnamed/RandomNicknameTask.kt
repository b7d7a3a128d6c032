/*
 * Runs as a coroutine body: it suspends on the view model's service for a nickname and calls
 * callback only when one comes back. A null answer ends the task without a call.
 */
package unnamed

import com.welbevel.cangjingge.biz.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope

/** 向服务端要一个随机昵称，拿到后交给 callback */
class RandomNicknameTask(
    private val viewModel: LoginViewModel,
    private val callback: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val name = viewModel.service.fetchRandomNickname()
        if (name != null) {
            callback(name)
        }
    }
}
