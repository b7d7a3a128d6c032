package unnamed;

/**
 * Pairs a ServiceHandle with a ServiceBinding. Both fields are final.
 */
public final class ServicePair {
    public final ServiceHandle first;
    public final ServiceBinding second;

    public ServicePair(ServiceHandle first, ServiceBinding second) {
        this.first = first;
        this.second = second;
    }
}
