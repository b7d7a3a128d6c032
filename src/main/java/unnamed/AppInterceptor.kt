/*
 * One OkHttp Interceptor class whose integer mode selects one of seven behaviours, and any other
 * mode passes the request through unchanged. Modes 1 and 0 need OkHttp's own chain type: mode 1
 * opens the exchange and hands on a chain copy that carries it, and mode 0 relies on that exchange
 * to write the request and read the response, so mode 0 must come later in the chain. Mode 2 adds
 * the stored token for the configured host and, on a 401, refreshes the token under a lock and
 * retries once. Mode 3 sets the JSON content type and chooses cache behaviour by connectivity.
 * Modes 4 to 6 each add one fixed header.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import okhttp3.Request
import okhttp3.Response as HttpResponse
import okhttp3.Response.Builder as HttpResponseBuilder
import okhttp3.internal.EMPTY_RESPONSE
import okhttp3.internal.http.HttpMethod
import okhttp3.internal.http.RealInterceptorChain
import okio.buffer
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
     * The result is whatever the selected branch returns, and every branch except mode 0 ends in
     * chain.proceed.
     */
    override fun intercept(chain: InterceptorChain): HttpResponse {
        when (mode) {
            0 -> {
                // The smart cast throws ClassCastException for any other chain type, and the !!
                // below throws when no earlier connect step set an exchange on this chain.
                chain as RealInterceptorChain
                val exchange = chain.exchange!!
                val call = exchange.call
                val request = chain.request
                val requestBody = request.body
                val headers = request.headers
                // Taken before the headers are written and stored on each built response as its
                // sent time.
                val sentRequestMillis = System.currentTimeMillis()
                // HttpMethod.permitsRequestBody is false for GET and HEAD, so a body attached to
                // those methods is never written.
                val hasRequestBody = HttpMethod.permitsRequestBody(request.method) && requestBody != null
                val isUpgradeRequest = "upgrade".equals(headers.get("Connection"), ignoreCase = true)

                // Stays null unless the 100-continue read below returns a final response early,
                // and then the body is not sent.
                var responseBuilder: HttpResponseBuilder? = null
                // Holds a write failure so that a response the server already sent can still be
                // read, and that failure is thrown later if reading fails too.
                var sendRequestException: IOException? = null

                // The exchange's own write, flush and read calls track a failure before they
                // rethrow it.
                try {
                    exchange.writeRequestHeaders(request)

                    if (hasRequestBody) {
                        // wait for the server's interim answer before sending the body
                        if ("100-continue".equals(headers.get("Expect"), ignoreCase = true)) {
                            exchange.flushRequest()
                            // A null result means the server sent 100 and the body should follow,
                            // and a builder means it answered at once with a final status.
                            responseBuilder = exchange.readResponseHeaders(true)
                        }

                        if (responseBuilder == null) {
                            // A duplex body keeps its sink open after this write, so neither the
                            // sink close nor finishRequest runs for it.
                            if (requestBody!!.isDuplex()) {
                                exchange.flushRequest()
                                val bufferedRequestBody =
                                    exchange.createRequestBody(request, true)
                                        .buffer()
                                requestBody.writeTo(bufferedRequestBody)
                            } else {
                                val bufferedRequestBody =
                                    exchange.createRequestBody(request, false)
                                        .buffer()
                                requestBody.writeTo(bufferedRequestBody)
                                // Closing the sink marks the end of a non-duplex body.
                                bufferedRequestBody.close()
                            }
                        } else {
                            // The body was never sent, so the request side is marked done. A
                            // connection that is not multiplexed takes no new exchanges after
                            // this.
                            call.messageDone(exchange, true, false, null)
                            if (!exchange.connection.isMultiplexed) {
                                exchange.noNewExchangesOnConnection()
                            }
                        }
                    } else {
                        // A request without a body is complete once its headers are written.
                        call.messageDone(exchange, true, false, null)
                    }

                    if (requestBody == null || !requestBody.isDuplex()) {
                        exchange.finishRequest()
                    }
                } catch (e: IOException) {
                    // A shut-down connection is rethrown at once, with no attempt to read a
                    // response.
                    if (e is ConnectionShutdownException) {
                        throw e
                    }
                    // A failure the exchange did not record is rethrown. A recorded one is kept so
                    // the response can still be read.
                    if (!exchange.hasFailure) {
                        throw e
                    }
                    sendRequestException = e
                }

                try {
                    if (responseBuilder == null) {
                        responseBuilder = exchange.readResponseHeaders(false)!!
                    }
                    responseBuilder.request = request
                    responseBuilder.handshake = exchange.connection.handshake()
                    responseBuilder.sentRequestAtMillis = sentRequestMillis
                    responseBuilder.receivedResponseAtMillis = System.currentTimeMillis()
                    var response = responseBuilder.build()
                    var code = response.code
                    // Informational codes are skipped, but 101 stays out of the loop because it is
                    // a final reply. For example, a 103 followed by a 200 runs the loop once and
                    // ends on the 200.
                    while (code == 100 || code in 102..199) {
                        // skip intermediate responses
                        val nextBuilder = exchange.readResponseHeaders(false)!!
                        nextBuilder.request = request
                        nextBuilder.handshake = exchange.connection.handshake()
                        nextBuilder.sentRequestAtMillis = sentRequestMillis
                        nextBuilder.receivedResponseAtMillis = System.currentTimeMillis()
                        response = nextBuilder.build()
                        code = response.code
                    }

                    val responseHeaders = response.headers
                    // A multiplexed connection cannot switch protocols, so a 101 on one is an
                    // error.
                    if (code == 101 && exchange.connection.isMultiplexed) {
                        throw ProtocolException("Unexpected 101 code on HTTP/2 connection")
                    }
                    val isUpgradeResponse =
                        code == 101 && "upgrade".equals(responseHeaders.get("Connection"), ignoreCase = true)

                    // The socket is handed over only when the request asked for an upgrade and the
                    // server agreed. The body is then a placeholder, since the socket carries the
                    // data.
                    // The exchange the response keeps gives the socket's streams.
                    val finalResponse = if (isUpgradeRequest && isUpgradeResponse) {
                        val builder = response.newBuilder()
                        builder.body = EMPTY_RESPONSE
                        builder.build()
                    } else {
                        // Trailers are read later through the exchange the response keeps.
                        val body = exchange.openResponseBody(response)
                        val builder = response.newBuilder()
                        builder.body = body
                        builder.build()
                    }

                    // Connection: close on either the request or the response stops the connection
                    // from being reused.
                    if ("close".equals(finalResponse.request.headers.get("Connection"), ignoreCase = true) ||
                        "close".equals(finalResponse.headers.get("Connection"), ignoreCase = true)
                    ) {
                        exchange.noNewExchangesOnConnection()
                    }

                    // A 204 or 205 response must not carry a body. For example, a 204 with
                    // Content-Length 12 throws here.
                    if ((code == 204 || code == 205) && finalResponse.body!!.contentLength() > 0L) {
                        throw ProtocolException(
                            "HTTP " + code + " had non-zero Content-Length: " + finalResponse.body!!.contentLength()
                        )
                    }
                    return finalResponse
                } catch (e: IOException) {
                    // The write failure takes precedence, and the read failure is attached to it
                    // as suppressed.
                    if (sendRequestException != null) {
                        sendRequestException.addSuppressed(e)
                        throw sendRequestException
                    }
                    throw e
                }
            }
            1 -> {
                chain as RealInterceptorChain
                val call = chain.call
                // initExchange finds a connection and builds its codec and exchange. The call must
                // not be released, and no body from an earlier
                // exchange may still be open.
                // On HTTP/1 the read timeout is set both on the socket and on its source, and
                // the write timeout on the sink.
                // Both bodies count as open from here until the exchange ends, which is what the
                // check relies on for the next exchange.
                // A call canceled meanwhile fails here before any request bytes are written.
                val exchange = call.initExchange(chain)
                // Later interceptors, such as mode 0, see the exchange only through this copied
                // chain.
                return chain.copy(exchange = exchange).proceed(chain.request)
            }
            2 -> {
                val originalRequest: Request = chain.request()
                val host = originalRequest.url.host

                // Only requests to the host of the configured environment URL get the token, and
                // the cast throws if that value is not a String.
                if ((AppEnvironment.lazyEnvironment.value as String).toHttpUrl().host != host)
                    return chain.proceed(originalRequest)

                // Captured before sending so that, after a 401, the code can tell whether another
                // thread has already replaced it.
                val bearerToken = UserSession.token
                // An empty token sends the request without an Authorization header, and a stored
                // token is sent exactly as it is.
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
                    // The body stream is consumed here, and any failure while reading or parsing
                    // it is ignored.
                    if (responseBody?.byteStream() != null) {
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

                    // Locks on this interceptor instance, so concurrent 401s through it refresh
                    // one at a time.
                    synchronized(this) {
                        // A changed token means another thread has already refreshed. For example,
                        // two requests sent with token A both get 401, the first refreshes to B,
                        // and the second sees B and only retries.
                        if (bearerToken == UserSession.token) {
                            // The refresh runs synchronously on this thread while the lock is
                            // held.
                            val newTokenResponse: Response<LoginResponse> = Services.get(UserApi::class.java)
                                .refreshToken(RefreshTokenRequest(UserSession.refreshToken))
                                .execute()
                            // Only a 200 stores the new tokens. Any other code logs the user out
                            // and returns the original 401.
                            if (newTokenResponse.code() == 200) {
                                UserSession.saveTokens(newTokenResponse.body()?.token, newTokenResponse.body()?.refreshToken)
                            } else {
                                UserSession.logout(BaseApplication.instance.getString(R.string.login_state_expired))
                                return response
                            }
                        }

                        // The retry starts from the original request again, with the token as it
                        // is now stored.
                        val updatedToken = UserSession.token
                        val newRequest = if (updatedToken.isEmpty()) {
                            originalRequest
                        } else {
                            val builder = originalRequest.newBuilder()
                            builder.header("Authorization", updatedToken)
                            builder.build()
                        }
                        // The first response is released before the retry reuses the chain.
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
                // addHeader appends, so a Content-Type already on the request stays alongside this
                // one.
                builder.addHeader("Content-Type", "application/json;charset=UTF-8")
                request = builder.build()

                val connectivity = AppUtils.getApplication().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? = connectivity.activeNetworkInfo

                // Without an available network, FORCE_CACHE lets OkHttp answer only from its
                // cache, and a response that is not cached gives a 504.
                if (null == activeNetwork || !activeNetwork.isAvailable) {
                    val forceFlagBuilder = request.newBuilder()
                    forceFlagBuilder.cacheControl(CacheControl.FORCE_CACHE)
                    request = forceFlagBuilder.build()
                }

                val response = chain.proceed(request)
                // Connectivity is checked again after the response arrives, and that later state
                // decides which Cache-Control is written.
                val connectivityAfter = AppUtils.getApplication().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkAfter = connectivityAfter.activeNetworkInfo
                return if (null != activeNetworkAfter && activeNetworkAfter.isAvailable) {
                    val responseBuilder = response.newBuilder()
                    responseBuilder.removeHeader("Pragma")
                    responseBuilder.header("Cache-Control", "public, only-if-cached, max-stale=2419200")
                    responseBuilder.build()
                } else {
                    val responseBuilder = response.newBuilder()
                    responseBuilder.removeHeader("Pragma")
                    responseBuilder.header("Cache-Control", "public, max-age=3600")
                    responseBuilder.build()
                }
            }
            // platform header interceptor
            4 -> {
                val builder = chain.request().newBuilder()
                // Each call appends a header, so a request that already carries one ends up with
                // two. Modes 5 and 6 do the same.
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
                // The device info JSON is fetched again for every request.
                builder.addHeader("DeviceInfo", AppEnvironment.getDeviceInfoJson())
                return chain.proceed(builder.build())
            }
            else -> return chain.proceed(chain.request())
        }
    }

    /**
     * Shared instances for the exchange-handling modes, used where the interceptor list is built.
     */
    companion object {
        @JvmField
        val CALL_HANDLER = AppInterceptor(0)
        @JvmField
        val CONNECTOR = AppInterceptor(1)
    }
}
