/*
 * Four operations that a waiting element offers to the queue holding it. Each takes either a
 * cancellation handler with a value, a queue position or a resume token.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.Segment;

/**
 * A queued waiter: resumed (onInvoke), told where it sits in the queue for cancellation
 * (onFailure), tried for a resume (onSuspend returns a token or null) and completed with the token.
 */
public interface CallbackHost {
    void onInvoke(Function1 onCancellation, Object value);

    void onFailure(Segment segment, int index);

    Object onSuspend(Function1 onCancellation, Object value);

    void onCompleted(Object token);
}
