/*
 * Retrofit turns each suspend method into a GET with its arguments as query parameters and decodes
 * the response body into the declared type.
 */
package unnamed

import com.welbevel.cangjingge.entity.article.SearchRecommendArticlesResponse
import com.welbevel.cangjingge.entity.search.ArticleSearchSuggestionResponse
import com.welbevel.cangjingge.entity.search.GameListResponse
import com.welbevel.cangjingge.entity.search.TrendingListResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Server calls of the game list, trending questions, search suggestions and search recommendation.
 * A null query value is left out of the request.
 */
interface SearchService {
    /**
     * keyword is nullable, so the game list can be requested with no keyword; pageNo and pageSize
     * are always sent.
     */
    @GET("game/list")
    suspend fun getGames(
        @Query("keyword") keyword: String?,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): GameListResponse

    @GET("search/trending")
    suspend fun getTrending(@Query("pageSize") pageSize: Int): TrendingListResponse

    /**
     * keyword is required; when gameId is null only keyword is sent.
     */
    @GET("search/suggest")
    suspend fun search(@Query("keyword") keyword: String, @Query("gameId") gameId: Int?): ArticleSearchSuggestionResponse

    /**
     * Takes the same parameters as search but decodes recommended articles.
     */
    @GET("search/recommend")
    suspend fun recommend(@Query("keyword") keyword: String, @Query("gameId") gameId: Int?): SearchRecommendArticlesResponse
}
