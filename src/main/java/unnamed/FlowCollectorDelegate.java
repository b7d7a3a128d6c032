package unnamed;

public final class FlowCollectorDelegate implements FlowCollector {
    public final SuspendHandler delegate;

    public FlowCollectorDelegate(CollectAction action) {
        this.delegate = action;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = this.delegate.handle(value, continuation);
        // The suspend marker is passed through so the caller suspends. Any other result is
        // replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
