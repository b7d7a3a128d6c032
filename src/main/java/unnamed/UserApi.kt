/*
 * Declares the HTTP calls for sign-in, the account and the user's own lists as Retrofit methods.
 * Retrofit builds each request from the annotations: @Query values become URL parameters, @Body a
 * converted request body and @Part form parts. The suspend methods run in the caller's coroutine
 * and throw when the call fails or the status is not successful, while refreshToken returns a Call
 * that its caller executes itself.
 */
package unnamed

import com.welbevel.cangjingge.entity.BasicResponse
import com.welbevel.cangjingge.entity.article.ArticleDetail
import com.welbevel.cangjingge.entity.article.ArticleListResponse
import com.welbevel.cangjingge.entity.article.SearchRecommendArticlesResponse
import com.welbevel.cangjingge.entity.user.LoginResponse
import com.welbevel.cangjingge.entity.user.RandomNicknameResponse
import com.welbevel.cangjingge.entity.user.RefreshTokenRequest
import com.welbevel.cangjingge.entity.user.SendSmsRequest
import com.welbevel.cangjingge.entity.user.SignUpRequest
import com.welbevel.cangjingge.entity.user.UserCommentsListResponse
import com.welbevel.cangjingge.entity.user.UserInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit endpoints for the user, the session and the user's own article lists. Paths are
 * relative to the base URL.
 */
interface UserApi {
    /** Synchronous, because the auth interceptor refreshes inside a running call. */
    @POST("user/refresh")
    fun refreshToken(@Body request: RefreshTokenRequest): Call<LoginResponse>

    /**
     * The credentials travel in the request body here, whereas the two-argument login below sends
     * them as URL query parameters.
     */
    @POST("user/login/password")
    suspend fun loginByPassword(@Body request: LoginByPasswordRequest): LoginResponse

    /**
     * This three-argument overload of login sends phone, SMS code and nickname to user/login;
     * Kotlin picks the overload by argument count.
     */
    @POST("user/login")
    suspend fun login(@Query("phone") phone: String, @Query("code") code: String, @Query("nickname") nickname: String): LoginResponse

    /**
     * Same name as the SMS login, but the two-argument form reaches user/login/account.
     */
    @POST("user/login/account")
    suspend fun login(@Query("username") username: String, @Query("password") password: String): LoginResponse

    @POST("user/signup")
    suspend fun signUp(@Body request: SignUpRequest): LoginResponse

    /**
     * There are two SMS endpoints: this one sends only the phone as a query value, while sendSms
     * posts a SendSmsRequest body to user/sms/signed.
     */
    @POST("user/sms")
    suspend fun sendSmsCode(@Query("phone") phone: String): BasicResponse

    @POST("user/sms/signed")
    suspend fun sendSms(@Body request: SendSmsRequest): BasicResponse

    @GET("user/randomName")
    suspend fun genRandomName(): RandomNicknameResponse

    /**
     * Unlike most calls here, the response body is decoded straight into UserInfo rather than a
     * BasicResponse.
     */
    @GET("user/info")
    suspend fun getUserInfo(): UserInfo

    @POST("user/nickname")
    suspend fun updateNickname(@Query("nickname") nickname: String): BasicResponse

    /** extra is optional and left out of the form when null. */
    @Multipart
    @POST("user/avatar")
    suspend fun uploadAvatar(@Part avatar: MultipartBody.Part, @Part extra: MultipartBody.Part?): BasicResponse

    /**
     * All four values, the token included, go as query parameters of the POST.
     */
    @POST("user/password")
    suspend fun changePassword(
        @Query("oldPassword") oldPassword: String,
        @Query("newPassword") newPassword: String,
        @Query("confirmPassword") confirmPassword: String,
        @Query("token") token: String,
    ): BasicResponse

    /** Deletes the signed-in account (settings). */
    @DELETE("user")
    suspend fun deleteAccount(): BasicResponse

    /**
     * One path serves two methods: this GET reads the verification state, and submitAuthentication
     * below POSTs the form.
     */
    @GET("user/authentication")
    suspend fun queryAuthentication(): BasicResponse

    @Multipart
    @POST("user/authentication")
    suspend fun submitAuthentication(
        @Part("realName") realName: RequestBody,
        @Part("idCardNumber") idCardNumber: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("code") code: RequestBody,
    ): BasicResponse

    /**
     * A null pageSize makes Retrofit leave that parameter out of the URL; pageNo is always sent.
     */
    @GET("mine/comment")
    suspend fun getUserComments(@Query("pageNo") page: Int, @Query("pageSize") pageSize: Int?): UserCommentsListResponse

    /** The collection tab. */
    @GET("mine/collection")
    suspend fun getArticleList(@Query("pageNo") page: Int, @Query("pageSize") size: Int?): ArticleListResponse

    /** The search history tab. */
    @GET("mine/history")
    suspend fun getSearchHistory(@Query("pageNo") page: Int, @Query("pageSize") size: Int?): ArticleListResponse

    /**
     * Retrofit URL-encodes the keyword, so spaces and non-ASCII text can be passed as typed.
     */
    @GET("search/recommend")
    suspend fun getRecommendArticles(@Query("keyword") query: String): SearchRecommendArticlesResponse

    /**
     * The id goes in the "id" query of history/detail; ArticleDetailTest checks that the opened
     * article's id arrives there.
     */
    @GET("history/detail")
    suspend fun loadArticle(@Query("id") articleId: String): ArticleDetail
}
