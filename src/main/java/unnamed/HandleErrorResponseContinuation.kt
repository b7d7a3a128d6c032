/*
 * Handles a failed response. A 401 whose error body has code 1002 opens LoginActivity over the
 * current activity and finishes that activity. Any other failure shows the error body's message as
 * a toast, but only when there is a body. onFail runs last in both cases.
 */
package unnamed

import android.content.Intent

import com.welbevel.cangjingge.BaseApplication
import com.welbevel.cangjingge.biz.login.LoginActivity
import com.welbevel.cangjingge.entity.DataErrorResponse
import java.net.HttpURLConnection
import okhttp3.Response as Response2

/**
 * handle common error for 401 for user has been logged out
 */
class HandleErrorResponseContinuation(
    private val response: Response2?,
    private val errorResponse: DataErrorResponse?,
    private val onFail: (() -> Unit)?
) {
    suspend fun invokeSuspend() {
        if (response?.code == HttpURLConnection.HTTP_UNAUTHORIZED &&
            errorResponse?.code == 1002
        ) {

            val activity = BaseApplication.instance.currentActivity
            // With no current activity, no screen opens.
            activity?.let {
                val intent = Intent(activity, LoginActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }
        } else {
            errorResponse?.let { AppUtils.showToast(it.message) }
        }
        onFail?.invoke()
    }
}
