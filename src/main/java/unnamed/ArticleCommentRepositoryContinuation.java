/*
 * Holds the suspended state of one ArticleCommentRepository.removeFromCollection call and
 * re-enters that method when the coroutine resumes.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArticleCommentRepositoryContinuation extends ContinuationImpl {
    Object arg0;
    Object arg1;
    Object arg2;
    int label;
    Object result;
    final ArticleCommentRepository repository;

    public ArticleCommentRepositoryContinuation(ArticleCommentRepository articleCommentRepository, Continuation continuation) {
        super(continuation);
        this.repository = articleCommentRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit of label marks this call as a resumption rather than a fresh call, as
        // Kotlin's suspend state machines expect.
        this.label |= Integer.MIN_VALUE;
        return this.repository.removeFromCollection(null, null, null, null, this);
    }
}
