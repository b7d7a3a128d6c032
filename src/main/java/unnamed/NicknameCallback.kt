/*
 * Fills the nickname field with the given name and moves the cursor to its end, e.g. to index 4
 * after a 4-character name.
 */
package unnamed

import com.welbevel.cangjingge.biz.login.LoginActivity

/** kind 0：把服务端生成的随机昵称填入昵称输入框 */
class NicknameCallback(private val activity: LoginActivity, private val kind: Int) : (String) -> Unit {
    override fun invoke(name: String) {
        activity.binding.includeNickname.mNicknameEt.setText(name)
        activity.binding.includeNickname.mNicknameEt.setSelection(name.length)
    }
}
