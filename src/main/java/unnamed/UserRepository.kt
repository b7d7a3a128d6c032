/*
 * Runs each user-related request of UserApi through safeApiCall and branches only on whether the
 * result is Success. Calls that change the session write tokens or userInfo into UserSession,
 * persist them and post an EventBus event for subscribers. The other calls report through
 * callbacks, or, for the paged fetches, through a callback that also receives an empty response on
 * failure. The login flows must store tokens before calling refreshIfLoggedIn, because that
 * refresh runs only when UserSession reports a login.
 */
package unnamed

import com.welbevel.cangjingge.entity.article.ArticleListResponse
import com.welbevel.cangjingge.entity.event.LoginSuccessEvent
import com.welbevel.cangjingge.entity.event.UserInfoUpdateEvent
import com.welbevel.cangjingge.entity.user.RandomNicknameResponse
import com.welbevel.cangjingge.entity.user.UserCommentsListResponse
import com.welbevel.cangjingge.entity.user.UserInfo
import unnamed.Result.Success
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus

object UserRepository : SafeApiCall() {


    @JvmStatic
    fun toPlainTextBody(param: String): RequestBody =
        param.toRequestBody("text/plain".toMediaType())

    /**
     * 更新昵称
     */
    suspend fun updateNickname(
        nickname: String,
        onSuccess: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null
    ) {
        val result = safeApiCall(showErrorToast = true) { getApiService().updateNickname(nickname) }
        when (result) {
            is Success -> {
                // The local nickname changes only after the server accepts it, and it is saved
                // before the event is posted, so subscribers that read UserSession see the new
                // value.
                UserSession.userInfo.nickname = nickname
                UserSession.saveUserInfo()
                EventBus.getDefault().post(UserInfoUpdateEvent())
                onSuccess?.invoke()
            }
            else -> {
                onFailed?.invoke()
            }
        }
    }

     suspend fun loginByPassword(
        username: String,
        password: String,
        onSuccess: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null
    ) {
         val loginResult = safeApiCall(showErrorToast = true) {
             getApiService().loginByPassword(LoginByPasswordRequest(username, password))
         }
        when (loginResult) {
            is Success -> {
                val data = loginResult.value
                // Tokens are stored first so the isLoggedIn check inside refreshIfLoggedIn passes;
                // onSuccess runs before that refresh finishes, so a caller cannot assume userInfo
                // is current yet, while LoginSuccessEvent is posted only after it.
                UserSession.saveTokens(data.token, data.refreshToken)
                onSuccess?.invoke()
                refreshIfLoggedIn()
                EventBus.getDefault().post(LoginSuccessEvent())
            }
            else -> {
                onFailed?.invoke()
            }
        }
    }

    suspend fun loginWithVerification(
        phone: String,
        code: String,
        token: String,
        onSuccess: (() -> Unit)? = null,
        onFailed: ((Result.Error<Nothing>) -> Unit)? = null
    ) {
        // No error toast here; a Result.Error is handed to onFailed instead, and any other
        // non-Success result gets neither a toast nor a callback.
        val result = safeApiCall(showErrorToast = false) { getApiService().login(phone, code, token) }
        when (result) {
            is Success -> {
                val data = result.value
                UserSession.saveTokens(data.token, data.refreshToken)
                onSuccess?.invoke()

                refreshIfLoggedIn()

                EventBus.getDefault().post(LoginSuccessEvent())
            }
            is Result.Error -> {
                val apiResponse = result as Result.Error<Nothing>
                onFailed?.invoke(apiResponse)
            }
            else -> Unit
        }
    }

    suspend fun fetchArticleList(
        page: Int, size: Int? = null,
        callback: (ArticleListResponse) -> Unit
    ) {
        val result = safeApiCall(showErrorToast = true) {
            getApiService().getArticleList(page, size)
        }

        // The callback runs once per call either way: on failure it gets ArticleListResponse(0,
        // false, empty list), so callers need no separate error path.
        when (result) {
            is Success -> callback(result.value)
            else -> callback(ArticleListResponse(0, false, mutableListOf()))
        }
    }

    suspend fun fetchRecommendedArticles(
        page: Int, size: Int? = null,
        callback: (ArticleListResponse) -> Unit
    ) {
        val result = safeApiCall(showErrorToast = true) {
            // The request sent here is getSearchHistory with the same page and size, and failure
            // falls back to the same empty response as fetchArticleList.
            getApiService().getSearchHistory(page, size)
        }

        when (result) {
            is Success -> callback(result.value)
            else -> callback(ArticleListResponse(0, false, mutableListOf()))
        }
    }

    suspend fun requestWithCallbacks(
        query: String,
        onSuccess: () -> Unit, onFailed: () -> Unit) {
        // The response value is discarded; the caller learns only whether the request succeeded.
        val result = safeApiCall(showErrorToast = true) { getApiService().getRecommendArticles(query) }
        when (result) {
            is Success -> {
                onSuccess()
            }
            else -> {
                onFailed()
            }
        }
    }

    suspend fun deleteAccount(onSuccess: () -> Unit, onFailed: () -> Unit) {
        val result = safeApiCall(showErrorToast = true) { getApiService().deleteAccount() }
        when (result) {
            is Success -> {
                onSuccess()
            }
            else -> {
                onFailed()
            }
        }
    }

    suspend fun loginWithCredentials(
        username: String,
        password: String,
        onSuccess: () -> Unit,
        onFailed: () -> Unit) {
        // Unlike the other login functions, this one stores no tokens, refreshes nothing and posts
        // no event.
        val result = safeApiCall(showErrorToast = true) { getApiService().login(username, password) }
        when (result) {
            is Success -> {
                onSuccess()
            }
            else -> {
                onFailed()
            }
        }
    }

    suspend fun fetchRandomNickname(): String? {
        // Returns the generated name on success and null on any failure, so callers must handle
        // null.
        return when (val apiResponse = safeApiCall(showErrorToast = true) { getApiService().genRandomName() }) {
            is Success -> {
                val randomNickname = apiResponse.value as RandomNicknameResponse
                randomNickname.name
            }
            else -> {
                null
            }
        }
    }

    suspend fun refreshUserInfo() {
        // Silent refresh: on failure UserSession keeps its old userInfo and no event is posted; on
        // success the whole object is replaced, saved, then announced.
        val response = safeApiCall(showErrorToast = false) { getApiService().getUserInfo() }
        if (response is Success) {
            val userInfo = response.value as UserInfo
            UserSession.userInfo = userInfo
            UserSession.saveUserInfo()
            EventBus.getDefault().post(UserInfoUpdateEvent())
        }
    }

    suspend fun fetchUserComments(page: Int, pageSize: Int? = null, callback: (UserCommentsListResponse) -> Unit) {
        val result = safeApiCall(showErrorToast = true) {
            getApiService().getUserComments(page, pageSize)
        }

        // Failure still invokes the callback, with UserCommentsListResponse(false, empty list, 0).
        when (result) {
            is Success -> callback(result.value)
            else -> callback(
                UserCommentsListResponse(
                    false,
                    arrayListOf(),
                    0
                )
            )
        }
    }

    suspend fun changePassword(
        oldPassword: String,
        newPassword: String,
        confirmPassword: String,
        token: String,
        onSuccess: (() -> Unit)?,
        onFailed: (() -> Unit)?) {
        // The token is passed in by the caller rather than taken from UserSession.
        val apiResponse =
            safeApiCall(showErrorToast = true) { getApiService().changePassword(oldPassword, newPassword, confirmPassword, token) }

        when (apiResponse) {
            is Success -> {
                onSuccess?.invoke()
            }
            else -> {
                onFailed?.invoke()
            }
        }
    }

    suspend fun refreshIfLoggedIn() {
        // Skips the request entirely when no session exists, so a logged-out app never calls
        // getUserInfo.
        if (UserSession.isLoggedIn()) refreshUserInfo()
    }

    suspend fun uploadAvatar(
        file: File
    ) {

        // UploadAvatarLambda is built with the file and invoked at once inside safeApiCall; on
        // success the profile is re-fetched instead of being patched locally, and failure yields
        // only the toast.
        when ( safeApiCall(showErrorToast = true) { UploadAvatarLambda(file)() }) {
            is Success -> {
                refreshUserInfo()
            }
            else -> {

            }
        }
    }

    suspend fun sendVerificationCode(phone: String, onSuccess: (() -> Unit)?, onFailed: (() -> Unit)?) {
        // Success means only that the request was accepted; the code is later checked by
        // loginWithVerification or authenticateId.
        val apiResponse = safeApiCall(showErrorToast = true) { getApiService().sendSmsCode(phone) }
        when (apiResponse) {
            is Success -> {
                onSuccess?.invoke()
            }
            else -> {
                onFailed?.invoke()

            }
        }
    }

    /**
     * Submits the real-name authentication; each field goes as its own text part.
     */
    suspend fun authenticateId(
        realName: String,
        idCardNumber: String,
        phone: String,
        code: String,
        onSuccess: (() -> Unit)?,
        onFailed: (() -> Unit)?
    ) {
        // The response value is ignored; the caller only gets onSuccess or onFailed, after the
        // error toast on failure.
        when (safeApiCall(showErrorToast = true) { submitAuth(realName, idCardNumber, phone, code) }) {
            is Success -> onSuccess?.invoke()
            else -> onFailed?.invoke()
        }
    }

    /**
     * Kotlin's default lazy is synchronized, so one UserApi instance is created on first use and
     * shared by every call.
     */
    val apiLazy = lazy {
        Services.get(UserApi::class.java)
    }

    /**
     * Every request in this object reaches the API through this accessor, which triggers the lazy
     * creation on first call.
     */
    @JvmStatic
    fun getApiService(): UserApi = apiLazy.value
}
