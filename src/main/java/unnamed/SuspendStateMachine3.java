package unnamed;

public final class SuspendStateMachine3 extends ContinuationBase
{
    int label;
    Object result;
    final UserRepository repository;

    public SuspendStateMachine3(final UserRepository repository, final ContinuationBase continuation)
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
