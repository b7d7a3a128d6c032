/*
 * Contract for deriving a String key from a data value and its DecodeConfig.
 */
package unnamed;

public interface CacheKeyFactory<T> {
    String createKey(T data, DecodeConfig config);
}
