package unnamed;

/**
 * Base of EmptyValue; it declares nothing itself.
 */
public abstract class BaseValue {
}
