package unnamed;

/**
 * Primary provider of a ProviderPair.
 */
public interface PrimaryProvider {
}
