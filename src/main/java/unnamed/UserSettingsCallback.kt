/*
 * Every kind dismisses the loading indicator first. Any kind other than 1, not only 2, stops
 * there; kind 1 also logs out with the account_deleted text.
 */
package unnamed

import com.welbevel.cangjingge.R
import com.welbevel.cangjingge.biz.user.UserSettingActivity

/** 注销账号的结果：kind 1 成功，提示后按退出登录处理；kind 2 失败，只关闭加载框 */
class UserSettingsCallback(private val activity: UserSettingActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.dismissLoading()
        if (kind == 1) {
            UserSession.logout(activity.getString(R.string.account_deleted))
        }
    }
}
