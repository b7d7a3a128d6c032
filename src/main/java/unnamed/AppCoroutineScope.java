package unnamed;

/**
 * Adds nothing to ScopeBase and only gives it this type.
 */
public interface AppCoroutineScope extends ScopeBase {
}
