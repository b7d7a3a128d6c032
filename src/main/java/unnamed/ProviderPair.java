package unnamed;

/**
 * Exposes two providers, a z10 primary and a p20 secondary.
 */
public interface ProviderPair {
    z10 getPrimary();

    p20 getSecondary();
}
