/*
 * Runs one frame of an animated zoom on a PhotoZoomController, moving the scale from a start value
 * to an end value around a fixed focus point, and reposts itself on the view until the
 * interpolated progress reaches 1.
 */
package unnamed;

public final class InterpolatedAnimationRunnable implements Runnable {

    public final PhotoZoomController owner;

    public final float targetX;

    public final float targetY;

    public final float endValue;

    public final float startValue;

    /**
     * Captured at construction, so any delay before the first frame counts toward elapsed time.
     */
    public final long startTime = System.currentTimeMillis();

    public InterpolatedAnimationRunnable(PhotoZoomController owner, float startScale, float endScale, float focusX, float focusY) {
        this.owner = owner;
        targetX = focusX;
        targetY = focusY;
        startValue = startScale;
        endValue = endScale;
    }

    @Override
    public final void run() {
        float currentAnimationTime = (System.currentTimeMillis() - this.startTime) * 1.0f;
        float currentAnimationProgress = Math.min(1.0f, currentAnimationTime / this.owner.animationDuration);
        float interpolation = this.owner.interpolator.getInterpolation(currentAnimationProgress);
        // onScale takes a relative factor, so the absolute target is divided by the current scale;
        // for example start 1, end 3 and interpolation 0.5 give 2, and at a current scale of 1.5
        // the factor is about 1.33.
        float factor = (this.startValue + (this.endValue - this.startValue) * interpolation) / this.owner.getScale();
        this.owner.scaleListener.onScale(factor, targetX, targetY);
        if (interpolation < 1.0f) {
            this.owner.view.postOnAnimation(this);
        }
    }
}
