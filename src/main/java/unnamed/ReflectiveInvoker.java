/*
 * Adds an argument-free invokeTarget method to Kotlin's one-argument function type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function whose call runs invokeTarget.
 */
public interface ReflectiveInvoker extends Function1 {
    void invokeTarget();
}
