package unnamed;

public abstract class PooledDispatcher extends DispatcherBase {
    public Scheduler scheduler;

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        // scheduler must be assigned before the first dispatch. Both paths use it and differ only
        // in the flag value passed.
        Scheduler.dispatchTask$default(this.scheduler, runnable, 6);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        Scheduler.dispatchTask$default(this.scheduler, runnable, 2);
    }
}
