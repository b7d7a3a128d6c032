/*
 * Draws a skeleton mask with a shimmer. The paint uses a LinearGradient shader that
 * GradientInitializer builds lazily, and a Handler posts an ActionRunnable built with this object.
 * start, stop and invalidate share the handler and pendingCallback fields, and a null handler
 * means the animation is not running. invalidate runs the animation only while the parent view is
 * attached and visible.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.faltenreich.skeletonlayout.mask.SkeletonMask;
import com.faltenreich.skeletonlayout.mask.SkeletonShimmerDirection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShimmerSkeletonAnimator extends SkeletonMask {
    public final int baseColor;
    public Handler handler;
    public final Matrix gradientMatrix;
    public final Lazy gradientShader;
    public ActionRunnable pendingCallback;
    public final float shimmerWidth;
    public final SkeletonShimmerDirection shimmerDirection;
    public final long shimmerDuration;
    public final int shimmerAngle;
    public final Lazy translationLazy;

    public ShimmerSkeletonAnimator(SkeletonLayout skeletonLayout, int maskColor, int color, long duration, SkeletonShimmerDirection shimmerDirection, int angle) {
        super(skeletonLayout, maskColor);
        Intrinsics.checkNotNullParameter(shimmerDirection, "shimmerDirection");
        this.baseColor = color;
        this.shimmerDuration = duration;
        this.shimmerDirection = shimmerDirection;
        this.shimmerAngle = angle;
        // Lazy, so the value is computed on first use rather than during construction.
        this.translationLazy = LazyKt.lazy(new TranslationInitializer(skeletonLayout));
        // Read once here. View.getWidth returns 0 if the layout has not been laid out yet.
        this.shimmerWidth = skeletonLayout.getWidth();
        this.gradientMatrix = new Matrix();
        // GradientInitializer receives this, and the shader is built only on first access, after
        // every field above has been set.
        this.gradientShader = LazyKt.lazy(new GradientInitializer(this));
    }

    @Override
    public final Paint createPaint() {
        Paint paint = new Paint();
        // Reading the lazy value builds the gradient on first use; every later paint reuses the
        // same shader.
        paint.setShader((LinearGradient) this.gradientShader.getValue());
        paint.setAntiAlias(true);
        return paint;
    }

    @Override
    public final void start() {
        // The null check keeps repeated start calls from invalidate from posting more than one
        // runnable.
        if (this.handler == null) {
            // The no-argument Handler binds to the calling thread's Looper, so start must run on a
            // thread that has one, such as the UI thread.
            this.handler = new Handler();
            ActionRunnable actionRunnable = new ActionRunnable(3, this);
            this.pendingCallback = actionRunnable;
            this.handler.post(actionRunnable);
        }
    }

    @Override
    public final void stop() {
        ActionRunnable actionRunnable = this.pendingCallback;
        if (actionRunnable != null) {
            Handler handler = this.handler;
            if (handler != null) {
                // removeCallbacks drops the runnable only if it has not yet run.
                handler.removeCallbacks(actionRunnable);
            }
        }
        // Clearing the handler lets the next start() start again.
        this.handler = null;
    }

    @Override
    public final void invalidate() {
        View view = getParent();
        // Hidden or detached views stop animating.
        if (ViewCompat.isAttachedToWindow(view) && view.getVisibility() == View.VISIBLE) {
            start();
        } else {
            stop();
        }
    }

    // The mask's paint and view, which SkeletonMask keeps protected, for the shimmer runnable.
    public final Paint getShimmerPaint() {
        return getPaint();
    }

    public final View getView() {
        return getParent();
    }
}
