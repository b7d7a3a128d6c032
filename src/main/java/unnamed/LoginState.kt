/*
 * These are the steps LoginActivity.applyState switches between; their ordinals run 0 to 2 in
 * declared order.
 */
package unnamed

/** 登录页的三个步骤：输入手机号、输入验证码、设置昵称 */
enum class LoginState {
    PHONE_INPUT,
    CODE_VERIFY,
    NICKNAME
}
