/*
 * The shared Default coroutine dispatcher, backed by one CoroutineScheduler built from the TasksKt
 * core and maximum pool sizes, idle keep-alive time and scheduler name. It refuses to be closed,
 * and limitedParallelism returns the dispatcher itself when the request already reaches the core
 * pool size.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

public final class DefaultDispatcher extends PooledDispatcher {
    /**
     * Single shared instance. Its scheduler is built from the scheduler settings when the class loads.
     */
    public static final DefaultDispatcher INSTANCE;

    static {
        int corePoolSize = TasksKt.CORE_POOL_SIZE;
        int maxPoolSize = TasksKt.MAX_POOL_SIZE;
        long idleWorkerKeepAliveNs = TasksKt.IDLE_WORKER_KEEP_ALIVE_NS;
        String schedulerName = TasksKt.DEFAULT_SCHEDULER_NAME;
        DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
        defaultDispatcher.scheduler = new CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
        INSTANCE = defaultDispatcher;
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism) {
        // The parallelism is validated first. Smaller requests, such as 2 when the core pool size
        // is 8, get a limited view from the parent class.
        LimitedDispatcherKt.checkParallelism(parallelism);
        if (parallelism >= TasksKt.CORE_POOL_SIZE) {
            return this;
        }
        return super.limitedParallelism(parallelism);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
