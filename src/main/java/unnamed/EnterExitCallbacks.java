/*
 * An abstract pair of callbacks, each receiving the LifecycleTarget concerned; subclasses must
 * implement both.
 */
package unnamed;

/**
 * Told when a LifecycleTarget is entered and when it is left.
 */
public abstract class EnterExitCallbacks {
    public abstract void onEnter(LifecycleTarget target);

    public abstract void onExit(LifecycleTarget target);
}
