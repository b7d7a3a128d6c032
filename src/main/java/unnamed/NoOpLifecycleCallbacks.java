/*
 * Implements the enter and exit callbacks as empty methods, so both events do nothing.
 */
package unnamed;

public final class NoOpLifecycleCallbacks extends EnterExitCallbacks {
    @Override
    public final void onEnter(LifecycleTarget target) {
    }

    @Override
    public final void onExit(LifecycleTarget target) {
    }
}
