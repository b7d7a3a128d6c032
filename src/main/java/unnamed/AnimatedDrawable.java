/*
 * Abstract drawable whose only addition is a public float array, left null until something assigns
 * it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Drawable whose animators write their current values into values, one slot per animator
 * (see FloatArrayUpdateListener).
 */
public abstract class AnimatedDrawable extends Drawable {
    public float[] values;
}
