package unnamed;

/**
 * What EnterExitCallbacks are told about when it is entered or left.
 */
public interface LifecycleTarget {
}
