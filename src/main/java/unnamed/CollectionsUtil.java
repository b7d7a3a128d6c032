package unnamed;

/**
 * Stateless placeholder object; Defaults shares one instance.
 */
public final class CollectionsUtil {
}
