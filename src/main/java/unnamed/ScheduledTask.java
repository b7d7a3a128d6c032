/*
 * Wraps a Runnable as a coroutine scheduler Task that records its submission time and task
 * context. run executes the runnable, and the finally block still runs when it throws. toString
 * shows the runnable's class and hex address, the submission time and the context.
 */
package unnamed;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.scheduling.Task;
import kotlinx.coroutines.scheduling.TaskContext;

public final class ScheduledTask extends Task {
    public final Runnable runnable;

    public ScheduledTask(Runnable runnable, long submissionTime, TaskContext taskContext) {
        super(submissionTime, taskContext);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        try {
            this.runnable.run();
        } finally {
            this.taskContext.getClass();
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        Runnable runnable = this.runnable;
        return "Task[" + runnable.getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(runnable) + ", " + this.submissionTime + ", " + this.taskContext + ']';
    }
}
