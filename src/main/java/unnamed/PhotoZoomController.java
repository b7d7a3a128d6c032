/*
 * Keeps three matrices: baseMatrix fits the drawable to the view, suppMatrix holds the zoom, and
 * drawMatrix, their product, is set as the image matrix. setScale, ScaleListener and the animation
 * change suppMatrix, then updateDisplayMatrix refits the base and applies the product.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

/**
 * Zoom state of a PhotoView-style ImageView: the image is fitted to the view, then scaled by a
 * supplementary matrix between minScale and maxScale. Double taps (PhotoViewDoubleTapListener)
 * and zoom animations (InterpolatedAnimationRunnable) drive it.
 */
public final class PhotoZoomController {
    public final ImageView imageView;
    public final ImageView view;
    public View.OnClickListener onClickListener;
    public float minScale = 1.0f;
    public float midScale = 1.75f;
    public float maxScale = 3.0f;
    public int animationDuration = 200;
    public Interpolator interpolator = new AccelerateDecelerateInterpolator();
    public final RectF displayRect = new RectF();
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] matrixValues = new float[9];

    /** Scales about a focus point by a factor, relative to the current scale. */
    public final ScaleListener scaleListener = new ScaleListener();

    public PhotoZoomController(ImageView imageView) {
        this.imageView = imageView;
        this.view = imageView;
        // ImageView applies setImageMatrix only with the MATRIX scale type.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    public float getScale() {
        suppMatrix.getValues(matrixValues);
        // Length of the matrix's first column, so rotation does not change it: scale 2 gives
        // sqrt(4+0)=2 unrotated and sqrt(0+4)=2 rotated 90 degrees.
        return (float) Math.sqrt(Math.pow(matrixValues[Matrix.MSCALE_X], 2) + Math.pow(matrixValues[Matrix.MSKEW_Y], 2));
    }

    /** Zooms to scale around (focalX, focalY), animated or at once. */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        // The bounds are inclusive: with the defaults 1 and 3, a scale of 3.0 passes and 3.01
        // throws.
        if (scale < minScale || scale > maxScale) {
            throw new IllegalArgumentException("Scale must be within the range of minScale and maxScale");
        }
        if (animate) {
            // The animation starts from the current scale and runs later, posted to the view.
            imageView.post(new InterpolatedAnimationRunnable(this, getScale(), scale, focalX, focalY));
        } else {
            // setScale replaces suppMatrix, so any earlier pan or zoom is dropped.
            suppMatrix.setScale(scale, scale, focalX, focalY);
            updateDisplayMatrix();
        }
    }

    /** Fits the drawable into the view (centred) and shows base and supplementary matrix together. */
    public void updateDisplayMatrix() {
        Drawable drawable = imageView.getDrawable();
        // Reset first, so with no drawable or an unlaid view the base is identity.
        baseMatrix.reset();
        if (drawable != null && imageView.getWidth() > 0 && imageView.getHeight() > 0) {
            // CENTER example: a 400x200 drawable in a 200x200 view is scaled by 0.5 and shifted
            // down by 50.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
        }
        imageView.setImageMatrix(getDisplayMatrix());
    }

    public Matrix getDisplayMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies suppMatrix after the fit, so zooming works in view coordinates.
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    public final class ScaleListener {
        public void onScale(float factor, float focusX, float focusY) {
            // postScale multiplies the current scale: at 1.5, a factor of 2 gives 3.
            suppMatrix.postScale(factor, factor, focusX, focusY);
            updateDisplayMatrix();
        }
    }
}
