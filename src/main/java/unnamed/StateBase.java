package unnamed;

/**
 * Base of ToggleState; it carries no state of its own.
 */
public abstract class StateBase {
}
