package unnamed;

public final class ResumeWithUnit extends LambdaBase implements SuspendFunction1 {
    final CancellableContinuation continuation;

    public ResumeWithUnit(CancellableContinuationImpl continuation) {
        super(1);
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object object) {
        // The throwable is ignored; the continuation is always resumed with Unit.
        Throwable throwable = (Throwable) object;
        Continuation target = this.continuation;
        Unit unit = Unit.INSTANCE;
        target.resumeWith(unit);
        return unit;
    }
}
