/*
 * Resumes a suspended ArticleCommentRepository.removeComment call. It stores the delivered result,
 * sets the sign bit of label to mark a resumption, and re-enters removeComment with this
 * continuation and null arguments, so the call's state comes from this object's fields.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrappedContinuation extends ContinuationImpl {
    Object savedArg0;
    Object savedArg1;
    int label;
    Object result;
    final ArticleCommentRepository outer;

    public WrappedContinuation(ArticleCommentRepository repository, Continuation completion) {
        super(completion);
        outer = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return outer.removeComment(null, null, null, null, this);
    }
}
