package unnamed;

/**
 * Adds nothing to Node; only its distinct type matters.
 */
public final class ListBase extends Node {
}
