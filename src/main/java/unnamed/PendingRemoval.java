/*
 * Function0 that removes one id from an OwnerRegistry's entry map while holding the registry's
 * monitor, then returns Unit.
 */
package unnamed;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PendingRemoval implements Function0 {

    public final OwnerRegistry registry;
    public final int id;

    public PendingRemoval(OwnerRegistry registry, int id, DefaultConstructorMarker marker) {
        this.registry = registry;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        OwnerRegistry registry = this.registry;
        int id = this.id;
        // The lock field is read only for this null check; the removal itself synchronizes on the
        // registry object.
        registry.lock.getClass();
        synchronized (registry) {
            // id is boxed to an Integer key, and removing an id that is absent changes nothing.
            registry.entries.remove(id);
        }
        return Unit.INSTANCE;
    }

    /**
     * Entries by id, guarded by the registry's monitor.
     */
    public static final class OwnerRegistry {
        public final Object lock = new Object();
        public final Map entries = new java.util.HashMap();
    }
}
