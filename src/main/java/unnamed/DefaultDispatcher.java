package unnamed;

public final class DefaultDispatcher extends SchedulerDispatcher {
    /**
     * Single shared instance. Its scheduler is built from SchedulerSettings when the class loads.
     */
    public static final DefaultDispatcher INSTANCE;

    static {
        int corePoolSize = SchedulerSettings.corePoolSize;
        int maxPoolSize = SchedulerSettings.maxPoolSize;
        long idleWorkerKeepAliveNs = SchedulerSettings.idleWorkerKeepAliveNs;
        String schedulerName = SchedulerSettings.schedulerName;
        DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
        defaultDispatcher.scheduler = new TaskScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
        INSTANCE = defaultDispatcher;
    }

    @Override
    public final void close() {
        // The shared default dispatcher can never be closed.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final BaseDispatcher limitedParallelism(int parallelism) {
        ParallelismChecks.checkParallelism(parallelism);
        // A limit at or above the core pool size would not narrow anything, so the dispatcher
        // itself is returned.
        if (parallelism >= SchedulerSettings.corePoolSize) {
            return this;
        }
        return super.limitedParallelism(parallelism);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
