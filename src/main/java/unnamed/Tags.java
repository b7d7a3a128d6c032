/*
 * Subclasses answer evaluate with the value stored for a class key and put with a new chain, so
 * callers must keep put's result.
 */
package unnamed;

import kotlin.reflect.KClass;

/**
 * An immutable chain of values keyed by class (OkHttp's request tags): EmptyNode ends the chain,
 * each EntryNode holds one key and value in front of the rest.
 */
public abstract class Tags {
    public abstract Object evaluate(KClass key);

    /**
     * Returns a chain where key maps to value; a null value removes the key.
     */
    public abstract Tags put(KClass key, Object value);
}
