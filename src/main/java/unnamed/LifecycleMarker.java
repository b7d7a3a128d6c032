package unnamed;

/**
 * Declares no members of its own; it only tags a FunctionType.
 */
public interface LifecycleMarker extends FunctionType {
}
