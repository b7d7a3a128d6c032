/*
 * Turns a coroutine's internal completion state into the Object form a Continuation resumes with.
 */
package unnamed;

import kotlin.ResultKt;
import kotlinx.coroutines.CompletedExceptionally;

/**
 * Conversion of a coroutine's completion state into the result a continuation resumes with.
 */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    /**
     * A CompletedExceptionally state becomes a failure carrying its cause; any other state is the
     * value itself.
     */
    public static Object toState(Object state) {
        if (state instanceof CompletedExceptionally) {
            // Wrapping the cause in a failed Result makes the resumed continuation throw it
            // instead of taking the exception as an ordinary value.
            return ResultKt.createFailure(((CompletedExceptionally) state).cause);
        }
        return state;
    }
}
