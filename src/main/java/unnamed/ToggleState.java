/*
 * StateBase subtype that adds a public enabled flag, false until set.
 */
package unnamed;

public abstract class ToggleState extends StateBase {
    public boolean enabled;
}
