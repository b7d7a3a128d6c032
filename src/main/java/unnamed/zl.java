package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument step of a fold (Function2), such as ElementCollector.
 */
public interface zl extends Function2 {
}
