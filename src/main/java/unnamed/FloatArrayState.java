/*
 * A BaseState subtype carrying a mutable float array, which is null until assigned.
 */
package unnamed;

public final class FloatArrayState extends BaseState {
    public float[] values;
}
