package unnamed;

/**
 * Base of FloatArrayState; it carries no state of its own.
 */
public abstract class BaseState {
}
