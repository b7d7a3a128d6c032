/*
 * Callers branch on the two subclasses, Success with the value or Error with the
 * ResponseThrowable; being sealed, no third outcome can exist.
 */
package unnamed

import com.welbevel.cangjingge.base.service.ResponseThrowable

/**
 * Outcome of a server call made through safeApiCall: the answer, or the error it became.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()

    data class Error<out T>(val exception: ResponseThrowable) : Result<T>()
}
