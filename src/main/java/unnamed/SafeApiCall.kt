/*
 * Runs a suspend API call and turns every outcome into a Result. It checks connectivity before
 * calling, wraps the returned value as Success, and maps each caught exception to a
 * ResponseThrowable holding a DataErrorResponse: the server's parsed error body for HTTP errors,
 * otherwise a fixed code from -9001 to -9005. Failures are logged and may also be shown as a
 * toast.
 */
package unnamed

import android.accounts.NetworkErrorException
import android.content.Context
import android.net.ConnectivityManager
import android.net.ParseException
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.welbevel.cangjingge.BaseApplication
import com.welbevel.cangjingge.base.service.ResponseThrowable
import com.welbevel.cangjingge.entity.DataErrorResponse
import java.net.ConnectException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException
import retrofit2.HttpException

abstract class SafeApiCall {
    /**
     * Never lets an Exception escape: every failure becomes Result.Error wrapping a
     * ResponseThrowable. showErrorToast only decides whether the error message is also posted.
     */
    suspend fun <T> safeApiCall(showErrorToast: Boolean, call: suspend () -> T): Result<T> {
        return try {
            val connectivityManager = BaseApplication.instance.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // With no usable network, call is never invoked and -9002 is returned directly,
            // without logging or a toast.
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable) {
                Result.Error(
                    ResponseThrowable(
                        NetworkErrorException(), DataErrorResponse(-9002, "Network is not available.")
                    )
                )
            }
            else {
                val data = call.invoke()
                Result.Success(data)
            }

        } catch (e: Exception) {
            // The raw exception is logged before mapping, under a separate tag from the summary
            // log below.
            Log.e("藏经阁", e.toString())
            val ex = if (e is HttpException) {
                // A missing error body makes Gson return null, so reading body.instance throws and
                // the catch below supplies a response holding only the request URL.
                val resp: DataErrorResponse = try {
                    val gson = Gson()
                    @Suppress("BlockingMethodInNonBlockingContext")
                    val errorBody = e.response()?.errorBody()?.string()
                    val body = gson.fromJson(errorBody, DataErrorResponse::class.java)
                    val instance = body.instance
                    // Fall back to the request URL when the error body names no instance
                    if (instance == null || instance.isBlank()) {
                        body.instance = e.response()?.raw()?.request?.url.toString()
                    }
                    body
                }
                catch (ex: Throwable) {
                    DataErrorResponse(instance = e.response()?.raw()?.request?.url.toString())
                }
                ResponseThrowable(e, resp)
            }
            else if (e is JsonParseException || e is JSONException || e is ParseException) {
                ResponseThrowable(e, DataErrorResponse(-9001, "-9001: Parsing Data Error."))
            }
            else if (e is ConnectException) {
                ResponseThrowable(e, DataErrorResponse(-9002, "-9002: Connection Failed."))
            }
            else if (e is SSLHandshakeException) {
                ResponseThrowable(e, DataErrorResponse(-9003, "-9003: SSL Error."))
            }
            else if (e is CancellationException) {
                // Cancellation maps to -9004 with an empty message, so a toast, when requested,
                // shows no text.
                ResponseThrowable(e, DataErrorResponse(-9004, ""))
            }
            else {
                ResponseThrowable(e, DataErrorResponse(-9005, "-9005: Service not available."))
            }
            Log.e(
                "BaseRepository",
                "BaseRepository safeApiCall error:${e}, ${ex.errorResp}"
            )
            if (showErrorToast) {
                // The toast text comes from the mapped response, so HTTP errors show the server's
                // own message.
                AppUtils.showToast(ex.errorResp?.message)
            }
            Result.Error(ex)
        }
    }
}
