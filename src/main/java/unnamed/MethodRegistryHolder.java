/*
 * Process-wide static state: a thread-safe map and a four-slot MethodRegistry array whose slots
 * start null.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class MethodRegistryHolder {
    public static final ConcurrentHashMap classCache = new ConcurrentHashMap<>();
    public static final MethodRegistry[] registries = new MethodRegistry[4];
}
