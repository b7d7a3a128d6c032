/*
 * Exposes whether a source is active and the ScopeList it supplies.
 */
package unnamed;

public interface ScopeSource {
    boolean isActive();

    ScopeList scope();
}
