package unnamed;

/**
 * Secondary provider of a ProviderPair.
 */
public interface SecondaryProvider {
}
