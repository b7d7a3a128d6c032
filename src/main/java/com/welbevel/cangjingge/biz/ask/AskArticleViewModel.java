/*
 * Holds the state of the article screen as LiveData fields and starts network work as coroutines
 * through CoroutineLauncher. Each public action wraps its arguments into its own coroutine object.
 * Comment loading is the only job kept in commentsJob, so a new loadComments call or reset cancels
 * the one in flight. loadReplies works on commentList directly without launching anything.
 */
package com.welbevel.cangjingge.biz.ask;

import androidx.lifecycle.MutableLiveData;

import com.welbevel.cangjingge.base.BaseViewModel;
import com.welbevel.cangjingge.base.service.ListLiveData;
import com.welbevel.cangjingge.entity.article.ArticleComment;
import com.welbevel.cangjingge.entity.article.ArticleDetail;
import com.welbevel.cangjingge.entity.article.ArticleCommentReply;
import com.welbevel.cangjingge.entity.article.CommentType;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import unnamed.ArticleDetailLoader;
import unnamed.CoroutineLauncher;
import unnamed.ListUpdate;
import unnamed.LikeCommentCoroutine;
import unnamed.ListChangeType;
import unnamed.LoadCommentsCoroutine;
import unnamed.PostArticleCommentContinuation;
import unnamed.PostReplyCoroutine;
import unnamed.ReplyToReplyCoroutine;

public final class AskArticleViewModel extends BaseViewModel {

    /**
     * Job of the comment load in flight, if any; replaced on each loadComments call that gets past
     * its early return.
     */
    public Job commentsJob;

    public final MutableLiveData generateRequest = new MutableLiveData<>();

    public final MutableLiveData menuAction = new MutableLiveData<>();

    public final MutableLiveData pageState = new MutableLiveData<>();

    public final MutableLiveData<ArticleDetail> articleDetail = new MutableLiveData<>();

    public final MutableLiveData likeResult = new MutableLiveData<>();

    public final MutableLiveData regenerateArticleId = new MutableLiveData<>();

    public final MutableLiveData chosenArticle = new MutableLiveData<>();

    public final MutableLiveData errorMessage = new MutableLiveData<>();

    public final MutableLiveData menuRequest = new MutableLiveData<>();

    public final ListLiveData commentList = new ListLiveData<>();

    /** Total comment count shown in the comment dialog. */
    public final MutableLiveData commentCount = new MutableLiveData<>();

    /** Run just before a comment is sent; null when nobody listens. */
    public Function0 onPostStart;

    /** Run after a reply was added to its comment; null when nobody listens. */
    public Function0 replyCallback;

    /**
     * Page counter for comments; starts at 1, and reset puts it back to 1.
     */
    public int page;

    public AskArticleViewModel() {
        super();
        this.page = 1;
    }

    public final void reset() {
        this.page = 1;
        this.menuAction.setValue(null);
        this.articleDetail.setValue(null);
        this.likeResult.setValue(null);

        Job commentsJob = this.commentsJob;
        if (commentsJob != null) {
            // Cancelling first keeps a running comment load from writing into the list after it is
            // emptied below.
            commentsJob.cancel(null);
        }

        ListUpdate listUpdate = (ListUpdate) this.commentList.getValue();
        if (listUpdate != null) {
            List items = listUpdate.list;
            // The count is read before clear so the update records how many rows went away. With
            // 12 comments it stores count 12, type REMOVE and position 0, and the list is then
            // empty.
            listUpdate.count = items.size();
            items.clear();
            listUpdate.type = ListChangeType.REMOVE;
            listUpdate.position = 0;
        }

        this.pageState.setValue(null);
    }

    /** 加载文章详情：结果交给 articleDetail，失败交给 errorMessage */
    public final void loadArticleDetail(String articleId) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        ArticleDetailLoader.load(this, articleId);
    }

    /** 回复评论区 */
    public final void replyToReply(String articleId, ArticleComment comment, ArticleCommentReply reply, int position) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(comment, "comment");
        Intrinsics.checkNotNullParameter(reply, "reply");
        CoroutineLauncher.launch(this, null, new ReplyToReplyCoroutine(reply, this, position, comment, articleId, null), 3);
    }

    /**
     * 加载评论列表
     * @param articleId 文章ID
     */
    public final void loadComments(String articleId, boolean forceRefresh) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");

        // 按页面状态决定是否继续加载
        if (forceRefresh) {
            // With forceRefresh set, a pageState pair whose second value is false stops the call
            // before anything is cancelled or launched. A null pageState, or forceRefresh false,
            // always goes on to load.
            Pair value = (Pair) this.pageState.getValue();
            if (value != null && !((Boolean) value.component2()).booleanValue()) {
                return;
            }

        }

        // 取消上一次加载
        Job commentsJob = this.commentsJob;
        if (commentsJob != null) {
            // Only one comment load runs at a time: the previous job is cancelled before the new
            // one is stored.
            commentsJob.cancel(null);
        }

        this.commentsJob = CoroutineLauncher.launch(this, null, new LoadCommentsCoroutine(forceRefresh, this, articleId, null), 3);
    }

    /** 发起评论请求 */
    public final void postComment(String articleId, String text, CommentType commentType) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(commentType, "commentType");
        CoroutineLauncher.launch(this, null, new PostArticleCommentContinuation(this, articleId, text, commentType, null), 3);
    }

    public final void postReply(String articleId, ArticleComment comment, String targetId, String text, int position) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(comment, "comment");
        Intrinsics.checkNotNullParameter(targetId, "targetId");
        Intrinsics.checkNotNullParameter(text, "text");
        CoroutineLauncher.launch(this, null, new PostReplyCoroutine(this, articleId, targetId, text, comment, position, null), 3);
    }

    /** 点赞或取消点赞评论（也可以是 position 行评论下的回复） */
    public final void likeComment(String articleId, ArticleComment comment, int position) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        // Only comment is checked for null here; articleId goes to the coroutine as given.
        CoroutineLauncher.launch(this, null, new LikeCommentCoroutine(this, articleId, comment, position, null), 3);
    }

    /** 展开 position 行评论的全部回复 */
    public final void loadReplies(ArticleComment comment, int position) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        // No request is made: the comment is marked expanded and written back at position in
        // commentList.
        comment.setReplyExpend(true);
        this.commentList.setItemAt(position, comment);
    }
}
