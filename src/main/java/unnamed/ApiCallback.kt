/*
 * Zero-argument callback that casts its two untyped arguments according to kind, then shows a
 * toast built from a string resource.
 */
package unnamed

import com.welbevel.cangjingge.R
import com.welbevel.cangjingge.biz.user.UserIdAuthenticateActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 实名认证页的请求成功回调：kind 8 认证提交成功（first 为页面，second 为协程作用域），
 * 提示后刷新用户信息并关闭页面；kind 9 验证码已发出（first 为手机号，second 为页面）。
 */
class ApiCallback(private val kind: Int, private val first: Any, private val second: Any) : () -> Unit {
    override fun invoke() {
        if (kind == 8) {
            val activity = first as UserIdAuthenticateActivity
            activity.dismissLoading()
            AppUtils.showToast(activity.getString(R.string.id_authenticate_success))
            (second as CoroutineScope).launch(block = activity.authenticateFinish())
        } else {
            // Every kind other than 8 lands here, so first must be a String and second the
            // activity, or the casts throw ClassCastException.
            val activity = second as UserIdAuthenticateActivity
            AppUtils.showToast(activity.getString(R.string.code_sent_to_phone, first as String))
        }
    }
}
