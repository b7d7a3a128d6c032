package unnamed;

public final class PendingRemoval implements ConnectionAction {

    public final OwnerRegistry registry;
    public final int id;

    public PendingRemoval(OwnerRegistry registry, int id, ConstructorMarker marker) {
        this.registry = registry;
        this.id = id;
    }

    /**
     * Removes id while holding the registry's monitor. The getClass call on lock only makes a null
     * lock throw.
     */
    @Override
    public final Object invoke() {
        OwnerRegistry connectionRegistry = this.registry;
        int i = this.id;
        connectionRegistry.lock.getClass();
        synchronized (connectionRegistry) {
            connectionRegistry.entries.remove(i);
        }
        return Unit.INSTANCE;
    }
}
