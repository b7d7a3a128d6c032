package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.google.gson.Gson
import com.welbevel.cangjingge.BaseApplication
import com.welbevel.cangjingge.R
import com.welbevel.cangjingge.entity.DataErrorResponse
import com.welbevel.cangjingge.entity.user.LoginResponse
import com.welbevel.cangjingge.entity.user.RefreshTokenRequest
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.ProtocolException
import java.nio.charset.Charset
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.CacheControl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain as InterceptorChain
import okhttp3.Request as HttpRequest
import okhttp3.Response as HttpResponse
import okhttp3.internal.connection.ConnectInterceptor
import okhttp3.internal.http.CallServerInterceptor
import retrofit2.Response

/**
 * network request interceptor
 * mode definitions:
 *   0 = call handler interceptor
 *   1 = connector interceptor
 *   2 = auth interceptor
 *   3 = NETWORK_CACHE interceptor
 *   4 = platform header interceptor
 *   5 = language header interceptor
 *   6 = device info header interceptor
 */
class AppInterceptor(val mode: Int) : Interceptor {

    /**
     * Modes 0 and 1 are exposed as CALL_HANDLER and CONNECTOR. Any mode outside 0 to 6 passes the
     * request on unchanged.
     */
    override fun intercept(chain: InterceptorChain): HttpResponse {
        when (mode) {
            0 -> {
                return CallServerInterceptor(false).intercept(chain)
            }
            1 -> {
                return ConnectInterceptor.intercept(chain)
            }
            2 -> {
                val originalRequest: HttpRequest = chain.request()
                val host = originalRequest.url.host

                // Only requests to the configured host get the token. Any other host is passed on
                // untouched.
                if ((AppEnvironment.lazyEnvironment.value as String).toHttpUrl().host != host)
                    return chain.proceed(originalRequest)

                val bearerToken = UserSession.token
                // With no stored token, the request goes out without an Authorization header.
                val request = if (bearerToken.isEmpty()) {
                    originalRequest
                } else {
                    val builder = originalRequest.newBuilder()
                    builder.header("Authorization", bearerToken)
                    builder.build()
                }

                var response = chain.proceed(request)

                if (response.code == 401) {
                    val responseBody = response.body
                    if (responseBody?.byteStream() != null) {
                        // Read and parse errors on the 401 body are swallowed so that the refresh
                        // still runs.
                        try {
                            val stringBuilder = StringBuilder()
                            val inputStream = responseBody.byteStream()
                            val streamReader =
                                BufferedReader(
                                    InputStreamReader(
                                        inputStream,
                                        Charset.forName("UTF-8")
                                    )
                                )

                            var line = ""
                            while (streamReader.readLine()?.also { line = it } != null) {
                                stringBuilder.append(line)
                            }

                            val errorBean: DataErrorResponse? =
                                Gson().fromJson(stringBuilder.toString(), DataErrorResponse::class.java)
                        } catch (ignore: Throwable) {
                        }
                    }

                    // The refresh call's own 401 is handed back, so a refused refresh ends in a logout.
                    if (request.url.encodedPath.contains("/refresh", false)) return response

                    // Concurrent 401s are serialized on this interceptor. Only a request whose
                    // token is still current refreshes it. For example, two requests sent with
                    // token A both get 401. The first stores token B, and the second sees B ≠ A
                    // and just retries with B.
                    synchronized(this) {
                        if (bearerToken == UserSession.token) {
                            val newTokenResponse: Response<LoginResponse> = Services.get(ArticleRepository::class.java)
                                .refreshToken(RefreshTokenRequest(UserSession.refreshToken))
                                .execute()
                            // A failed refresh logs the user out and returns the original 401
                            // response.
                            if (newTokenResponse.code() == 200) {
                                UserSession.saveTokens(newTokenResponse.body()?.token, newTokenResponse.body()?.refreshToken)
                            } else {
                                UserSession.logout(BaseApplication.instance.getString(R.string.login_state_expired))
                                return response
                            }
                        }

                        val updatedToken = UserSession.token
                        // If the token is empty after a refresh, the retry is sent without
                        // Authorization.
                        val newRequest = if (updatedToken.isEmpty()) {
                            originalRequest
                        } else {
                            val builder = originalRequest.newBuilder()
                            builder.header("Authorization", updatedToken)
                            builder.build()
                        }
                        // The 401 response is closed before the retry so its connection can be
                        // released.
                        response.close()
                        response = chain.proceed(newRequest)
                    }
                }

                return response
            }
            // NETWORK_CACHE interceptor
            3 -> {
                var request = chain.request()
                val builder = request.newBuilder()
                // Every request through this mode is declared as JSON in UTF-8.
                builder.addHeader("Content-Type", "application/json;charset=UTF-8")
                request = builder.build()

                val cm = AppUtils.getApplication().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? = cm.activeNetworkInfo

                if (null == activeNetwork || !activeNetwork.isAvailable) {
                    val forceFlagBuilder = request.newBuilder()
                    forceFlagBuilder.cacheControl(CacheControl.FORCE_CACHE)
                    request = forceFlagBuilder.build()
                }

                val response = chain.proceed(request)
                // Network state is read again after the call, since it may have changed while the
                // call ran.
                val cm1 = AppUtils.getApplication().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork1 = cm1.activeNetworkInfo
                if (null != activeNetwork1 && activeNetwork1.isAvailable) {
                    val responseBuilder = response.newBuilder()
                    responseBuilder.removeHeader("Pragma")
                    responseBuilder.header("Cache-Control", "public, only-if-cached, max-stale=2419200")
                    responseBuilder.build()
                } else {
                    val responseBuilder = response.newBuilder()
                    responseBuilder.removeHeader("Pragma")
                    // max-age=3600 seconds is one hour.
                    responseBuilder.header("Cache-Control", "public, max-age=3600")
                    responseBuilder.build()
                }

                return response
            }
            // platform header interceptor
            4 -> {
                val builder = chain.request().newBuilder()
                // addHeader appends, so a Platform header already present is kept and a second
                // value is added. The Language and DeviceInfo modes behave the same way.
                builder.addHeader("Platform", "Android")
                return chain.proceed(builder.build())
            }
            // language header interceptor
            5 -> {
                val builder = chain.request().newBuilder()
                builder.addHeader("Language", "zh-Hans")
                return chain.proceed(builder.build())
            }
            // device info header interceptor
            6 -> {
                val builder = chain.request().newBuilder()
                builder.addHeader("DeviceInfo", AppEnvironment.getDeviceInfoJson())
                return chain.proceed(builder.build())
            }
            else -> return chain.proceed(chain.request())
        }
    }

    /**
     * One shared instance per mode. Each instance has no state of its own, so it can serve every
     * call.
     */
    companion object {
        @JvmField
        val CALL_HANDLER = AppInterceptor(0)
        @JvmField
        val CONNECTOR = AppInterceptor(1)
    }
}
