/*
 * Retrofit service for article detail, comment lists, comment likes and deletion, collections,
 * video summaries and problem reports. Each method is a suspend function as seen from Java: the
 * trailing Continuation receives the decoded response, and the returned Object is either that
 * result or a suspension marker. Paths are relative, so they resolve against the base URL of
 * whichever Retrofit instance builds this service. Query parameters go into the URL and request
 * objects go as the JSON or other converted body.
 */
package unnamed;

import com.welbevel.cangjingge.entity.BasicResponse;
import com.welbevel.cangjingge.entity.article.ArticleCommentList;
import com.welbevel.cangjingge.entity.article.ArticleCommentReply;
import com.welbevel.cangjingge.entity.article.ArticleDetail;
import com.welbevel.cangjingge.entity.article.ArticleIdRequest;
import com.welbevel.cangjingge.entity.article.CommentLikeRequest;
import com.welbevel.cangjingge.entity.article.DeleteCommentRequest;
import com.welbevel.cangjingge.entity.article.VideoSummary;
import com.welbevel.cangjingge.entity.article.WriteCommentRequest;
import com.welbevel.cangjingge.entity.other.ReportProblemRequest;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommentApi {
    @GET("history/detail")
    Object getArticleDetail(@Query("id") String id, Continuation<? super ArticleDetail> continuation);

    /**
     * sort is passed through as given, and pageSize and pageNo go as plain integer query values.
     */
    @GET("comment/list")
    Object getCommentList(@Query("articleId") String articleId, @Query("sort") String sort, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo, Continuation<? super ArticleCommentList> continuation);

    @GET("search/videoSummary")
    Object getVideoSummary(@Query("video_id") long videoId, Continuation<? super VideoSummary> continuation);

    @DELETE("mine/collection")
    Object removeCollection(@Query("articleId") String articleId, Continuation<? super BasicResponse> continuation);

    @POST("comment/delete")
    Object deleteComment(@Body DeleteCommentRequest deleteCommentRequest, Continuation<? super BasicResponse> continuation);

    @POST("comment/like")
    Object likeComment(@Body CommentLikeRequest commentLikeRequest, Continuation<? super BasicResponse> continuation);

    /**
     * postComment and submitComment send the same body type to the same path, so either gives the
     * same request.
     */
    @POST("comment/submit")
    Object postComment(@Body WriteCommentRequest writeCommentRequest, Continuation<? super ArticleCommentReply> continuation);

    @POST("comment/submit")
    Object submitComment(@Body WriteCommentRequest writeCommentRequest, Continuation<? super ArticleCommentReply> continuation);

    @POST("mine/collection")
    Object addCollection(@Body ArticleIdRequest articleIdRequest, Continuation<? super BasicResponse> continuation);

    @POST("complain")
    Object reportProblem(@Body ReportProblemRequest reportProblemRequest, Continuation<? super BasicResponse> continuation);

    @HTTP(hasBody = true, method = "DELETE", path = "comment/like")
    Object unlikeComment(@Body CommentLikeRequest commentLikeRequest, Continuation<? super BasicResponse> continuation);
}
