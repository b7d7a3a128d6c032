/*
 * Single-method callback interface; implementations decide how to react to the cancellation cause.
 */
package unnamed;

/**
 * Told when the job it watches is cancelled, with the cause.
 */
public interface CancelCallback {
    void cancel(Throwable cause);
}
