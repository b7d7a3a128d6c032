/*
 * Builds the shimmer shader on demand, reading the animator's angle, width and colours afresh on
 * each invoke.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import kotlin.jvm.functions.Function0;

/**
 * The shimmer gradient: mask colour, shimmer colour, mask colour, laid along the shimmer angle
 * over the layout's width.
 */
public final class GradientInitializer implements Function0<LinearGradient> {
    private final ShimmerSkeletonAnimator mask;

    public GradientInitializer(ShimmerSkeletonAnimator mask) {
        this.mask = mask;
    }

    @Override
    public LinearGradient invoke() {
        float radians = (float) Math.toRadians(mask.shimmerAngle);
        float width = mask.shimmerWidth;
        int color = mask.getColor();
        // The end point is width away along the angle: 0 degrees and width 200 end at (200, 0),
        // and CLAMP extends the edge colour past it.
        return new LinearGradient(0f, 0f, (float) Math.cos(radians) * width, (float) Math.sin(radians) * width,
                new int[]{color, mask.baseColor, color}, null, Shader.TileMode.CLAMP);
    }
}
