package unnamed;

/**
 * A task handed to TickDispatcher.dispatch together with a time.
 */
public interface TickTask {
}
