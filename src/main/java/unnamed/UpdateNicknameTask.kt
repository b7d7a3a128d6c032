/*
 * Calls the view model's service with the nickname and two lambdas, success mapping to
 * callback(true) and failure to callback(false).
 */
package unnamed

import com.welbevel.cangjingge.biz.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope

/** 提交新昵称；结果（是否成功）交给 callback */
class UpdateNicknameTask(
    private val viewModel: LoginViewModel,
    private val nickname: String,
    private val callback: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.service.updateNickname(nickname, { callback(true) }, { callback(false) })
    }
}
