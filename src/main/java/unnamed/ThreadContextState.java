package unnamed;

/**
 * State that a LAST_ELEMENT ContextFold carries through the elements of a coroutine context; the
 * fold hands it on unchanged.
 */
public final class ThreadContextState {
}
