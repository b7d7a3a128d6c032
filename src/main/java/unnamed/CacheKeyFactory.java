package unnamed;

public interface CacheKeyFactory {
    /**
     * Builds a key string from the given data and its decode configuration.
     */
    String createKey(Object data, DecodeConfig config);
}
