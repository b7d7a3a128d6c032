/*
 * Suspend body that passes text to UserRepository.updateNickname; the completion argument is not
 * stored and the scope is not used.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** 保存设置页改的昵称；成功后 UserRepository 保存用户信息并发出 UserInfoUpdateEvent */
class SaveIntroTask(
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UserRepository.updateNickname(text)
    }
}
