/*
 * Continuation for UserRepository.fetchArticleList: on resumption it stores the result, sets the
 * top bit of label and calls fetchArticleList again with itself, so the call resumes where it
 * suspended.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallback extends ContinuationImpl {
    Object savedState;
    int label;
    Object result;
    final UserRepository repository;

    public SuspendingCallback(UserRepository userRepository, Continuation continuationBase) {
        super(continuationBase);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchArticleList(0, null, null, this);
    }
}
