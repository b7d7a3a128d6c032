/*
 * Eases in and out along half a cosine wave: inputs 0, 0.5 and 1 give 0, 0.5 and 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class CosineInterpolator implements Interpolator {
    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        return ((float) (Math.cos((input + 1) * Math.PI) / 2.0d)) + 0.5f;
    }
}
