package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.ProduceKt;

/**
 * State of kotlinx's ProducerScope.awaitClose(block) while it waits: L$0 holds the scope, L$1 the block.
 */
public final class AwaitCloseContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resume, so awaitClose continues from
        // the saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return ProduceKt.awaitClose(null, null, this);
    }

    public AwaitCloseContinuation(Continuation completion) {
        super(completion);
    }
}
