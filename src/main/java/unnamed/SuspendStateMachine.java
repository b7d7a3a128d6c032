package unnamed;

public final class SuspendStateMachine extends SuspendContinuation {
    Object L$0;
    Object L$1;
    int label;
    Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resume, so navigate continues from
        // the saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return Navigator.navigate(null, null, this);
    }

    public SuspendStateMachine(Continuation completion) {
        super(completion);
    }
}
