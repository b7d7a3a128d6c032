/*
 * Fetches the authentication status through the UserRepository API service.
 */
package unnamed

suspend fun queryAuthenticationStatus(): Any? {
    return UserRepository.getApiService().queryAuthentication()
}
