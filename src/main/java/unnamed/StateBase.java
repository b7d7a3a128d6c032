package unnamed;

/**
 * Base of ToggleState, a list block of the markdown tree; it carries no state of its own.
 */
public abstract class StateBase extends BlockNode {
}
