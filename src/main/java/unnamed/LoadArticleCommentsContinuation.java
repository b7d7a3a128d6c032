/*
 * Holds the suspended state of ArticleCommentRepository.loadArticleComments: result is the value
 * the call resumes with, and label marks where it suspended. On resume, invokeSuspend stores the
 * result and calls loadArticleComments again with this continuation, so the call picks up its
 * saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadArticleCommentsContinuation extends ContinuationImpl {

    final ArticleCommentRepository repository;

    public LoadArticleCommentsContinuation(ArticleCommentRepository repository, Continuation continuationBase) {
        super(continuationBase);
        this.repository = repository;
    }


    Object result;
    int label;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result=o;
        // The sign bit marks this continuation as resumed, so the callee continues from label
        // instead of starting over.
        label |= Integer.MIN_VALUE;
        return repository.loadArticleComments(null,0,this);
    }
}
