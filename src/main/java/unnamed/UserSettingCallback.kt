/*
 * The loading indicator goes up before the deletion is launched, so it shows for the whole
 * request.
 */
package unnamed

import com.welbevel.cangjingge.biz.user.UserSettingActivity
import kotlinx.coroutines.launch

/** kind 0：确认注销后显示加载框，请求服务端删除账号 */
class UserSettingCallback(private val activity: UserSettingActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.showLoading()
        activity.launch { deleteAccount(activity) }
    }
}
