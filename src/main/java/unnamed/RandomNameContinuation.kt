/*
 * Fetches a generated name from the user api service when resumed inside a coroutine.
 */
package unnamed

class RandomNameContinuation {
    /**
     * This returns whatever genRandomName() on the api service returns.
     */
    suspend fun invokeSuspend() = UserRepository.getApiService().genRandomName()
}
