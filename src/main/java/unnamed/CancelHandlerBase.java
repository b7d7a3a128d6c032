/*
 * Abstract base with one member; subclasses implement onCancellation to react to a cause.
 */
package unnamed;

/**
 * Told once when the waiter it belongs to is cancelled, with the cause.
 */
public abstract class CancelHandlerBase {
    public abstract void onCancellation(Throwable cause);
}
