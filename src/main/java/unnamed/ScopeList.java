package unnamed;

/**
 * What ScopeSource.scope returns; no members are used.
 */
public interface ScopeList {
}
