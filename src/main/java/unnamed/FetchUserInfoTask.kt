/*
 * A suspend lambda object that can be passed wherever a suspend () -> Any? block is expected.
 */
package unnamed

/**
 * Fetches the user info through UserRepository's api and returns the result untyped.
 */
class FetchUserInfoTask : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val api = UserRepository.getApiService()
        return api.getUserInfo()
    }
}
