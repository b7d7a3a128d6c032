package unnamed;

/**
 * Exposes two providers, a PrimaryProvider and a SecondaryProvider.
 */
public interface ProviderPair {
    PrimaryProvider getPrimary();

    SecondaryProvider getSecondary();
}
