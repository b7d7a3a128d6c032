/*
 * A one-argument callback that ignores its argument and resumes the captured cancellable
 * continuation with Unit, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ResumeWithUnit extends Lambda implements Function1 {
    final CancellableContinuation continuation;

    public ResumeWithUnit(CancellableContinuationImpl continuation) {
        super(1);
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object object) {
        Continuation target = this.continuation;
        Unit unit = Unit.INSTANCE;
        // Unit is passed directly because a successful Kotlin Result is represented by the bare
        // value.
        target.resumeWith(unit);
        return unit;
    }
}
