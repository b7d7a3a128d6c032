package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    Object articleId;
    Object onSuccess;
    Object onFail;
    int label;
    Object result;
    final ArticleCommentRepository repository;

    public SuspendContinuation(ArticleCommentRepository articleCommentRepository, Continuation continuationBase) {
        super(continuationBase);
        this.repository = articleCommentRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags a resumed call. loadArticleDetail gets null arguments and reads its
        // state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadArticleDetail(null, null, null, this);
    }
}
