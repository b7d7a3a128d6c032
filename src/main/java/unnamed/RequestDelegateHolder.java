/*
 * Holds one delegate at a time; setting a new one simply replaces the old reference.
 */
package unnamed;

/**
 * Per-view slot for the current view-target request; null when the view has none.
 */
public final class RequestDelegateHolder {
    public ViewTargetDelegate delegate;
}
