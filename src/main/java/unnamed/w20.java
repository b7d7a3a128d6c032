package unnamed;

/**
 * Mutable int cell (like Kotlin's Ref.IntRef) that a fold step can move on, e.g. the next free
 * slot in ElementCollector.
 */
public final class w20 {
    public int element;
}
