/*
 * Animator listener that writes each animated float into the slot of the owner's values array
 * picked by index. It then invalidates the drawable so the next draw uses the new value.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class FloatArrayUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int index;
    public final AnimatedDrawable owner;

    public FloatArrayUpdateListener(AnimatedDrawable animatedDrawable, int index) {
        this.owner = animatedDrawable;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be a Float, as from a float animator, or the cast throws. index
        // must also lie within values.
        this.owner.values[this.index] = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.owner.invalidateSelf();
    }
}
