package unnamed;

public interface ChildFactory extends DataFlow {
    /**
     * Creates a DataFlow from the given context, capacity and overflow strategy.
     */
    DataFlow createChild(CoroutineContext coroutineContext, int capacity, OverflowStrategy overflowStrategy);
}
