package unnamed

class IdleWaitContinuation {
    /**
     * This returns whatever request() on the api service returns.
     */
    suspend fun invokeSuspend() = UserRepository.getApiService().request()
}
