/*
 * Suspended state of an awaitClose call. It holds the receiver, the block, the resume label and
 * the result for the suspend state machine to read back.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.ProduceKt;

/**
 * State of kotlinx's ProducerScope.awaitClose(block) while it waits: scope and block hold its receiver and argument.
 */
public final class AwaitCloseContinuation extends ContinuationImpl {
    Object scope;
    Object block;
    int label;
    Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resume, so awaitClose continues from
        // the saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // Calls awaitClose again with this object as its continuation, so the saved state drives
        // the resume.
        return ProduceKt.awaitClose(null, null, this);
    }

    public AwaitCloseContinuation(Continuation completion) {
        super(completion);
    }
}
