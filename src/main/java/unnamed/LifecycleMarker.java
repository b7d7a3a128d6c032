package unnamed;

import kotlin.Function;

/**
 * Declares no members of its own; it only tags a Function.
 */
public interface LifecycleMarker extends Function {
}
