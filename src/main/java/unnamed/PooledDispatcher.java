package unnamed;

import java.util.concurrent.Executor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

public abstract class PooledDispatcher extends ExecutorCoroutineDispatcher {
    public CoroutineScheduler scheduler;

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        // scheduler must be assigned before the first dispatch. Both paths use it and differ only
        // in the tail-dispatch flag passed.
        this.scheduler.dispatch(runnable, TasksKt.NonBlockingContext, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        this.scheduler.dispatch(runnable, TasksKt.NonBlockingContext, true);
    }

    @Override
    public Executor getExecutor() {
        return this.scheduler;
    }
}
