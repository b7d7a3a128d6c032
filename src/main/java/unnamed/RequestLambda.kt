package unnamed

import kotlinx.coroutines.CoroutineScope

class RequestLambda(private val executor: i20, private val request: dq) {

    suspend operator fun invoke(scope: CoroutineScope) : eq {
        return i20.a(this.executor, request)
    }
}
