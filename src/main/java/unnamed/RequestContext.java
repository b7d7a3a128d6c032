package unnamed;

public final class RequestContext {
    public final Connection connection;
    public final ExceptionStateHolder stateHolder;

    public RequestContext(long n, Dispatcher dispatcher, Connection connection, Token token) {
        this.connection = connection;
        // The state holder receives the same connection that this object keeps.
        this.stateHolder = new ExceptionStateHolder(n, dispatcher, connection, token);
    }
}
