/*
 * Gives repositories one entry point: it looks up the CommentApi service, runs the call on it and
 * returns a Result.
 */
package unnamed

/**
 * Base of the comment repository: api runs a call on its comment service through safeApiCall.
 */
abstract class BaseRepository : SafeApiCall() {

    suspend fun <T> api(showErrorToast: Boolean, call: suspend CommentApi.() -> T): Result<T> =
        safeApiCall(showErrorToast) { Services.get(CommentApi::class.java).call() }
}
