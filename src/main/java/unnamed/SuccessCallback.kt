/*
 * Zero-argument function that passes the stored nickname to onSuccess; kind is kept but never
 * read.
 */
package unnamed

/** kind 6：注册登录成功后把随机昵称交给 onSuccess */
class SuccessCallback(
    private val kind: Int,
    private val onSuccess: (String) -> Unit,
    private val nickname: String
) : () -> Unit {
    override fun invoke() {
        onSuccess(nickname)
    }
}
