/*
 * Two panel states, LayDown and PullOut, carrying no fields or behavior.
 */
package unnamed;

public enum PanelPosition {
    LayDown,
    PullOut
}
