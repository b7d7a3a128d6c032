/*
 * Resume state for the suspension in UserRepository.fetchRandomNickname. label and result record
 * where the function stopped and what it received, and invokeSuspend calls the function again with
 * this object so it continues from there.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchRandomNicknameContinuation extends ContinuationImpl
{
    int label;
    Object result;
    final UserRepository repository;

    public FetchRandomNicknameContinuation(final UserRepository repository, final Continuation continuation)
    {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result)
    {
        this.result = result;
        // Keeps the result, sets the sign bit of label, then re-enters fetchRandomNickname with
        // this same object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchRandomNickname(this);
    }
}
