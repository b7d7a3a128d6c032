/*
 * Callback interface that receives a time value together with a TickTask.
 */
package unnamed;

public interface TickDispatcher {
    void dispatch(long time, TickTask task);
}
