/*
 * Gesture listener for a zoomable image. A double tap steps the zoom through the controller's min,
 * mid and max scales around the tap point, with animation. A single tap first calls the
 * controller's click listener, then reports whether the tap fell inside the image as it is now
 * drawn.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class PhotoViewDoubleTapListener implements GestureDetector.OnDoubleTapListener {

    public final PhotoZoomController controller;

    public PhotoViewDoubleTapListener(PhotoZoomController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        PhotoZoomController controller = this.controller;
        try {
            float scale = controller.getScale();
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            float minScale = controller.minScale;
            // Example with min 1, mid 1.75 and max 3: scale 0.9 goes to 1, 1.2 goes to 1.75, and 2
            // or anything higher, max itself included, goes to 3.
            if (scale < minScale) {
                controller.setScale(minScale, x, y, true);
            } else {
                if (scale >= minScale) {
                    float midScale = controller.midScale;
                    if (scale < midScale) {
                        controller.setScale(midScale, x, y, true);
                        return true;
                    }
                }
                controller.setScale(controller.maxScale, x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
        // Returning true consumes every double tap, even one that left the scale unchanged.
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        PhotoZoomController controller = this.controller;
        ImageView imageView = controller.imageView;
        View.OnClickListener onClickListener = controller.onClickListener;
        // The click listener fires on every confirmed single tap, whether or not the tap hits the
        // image.
        if (onClickListener != null) {
            onClickListener.onClick(imageView);
        }
        // The matrix is refreshed before mapping, so the rectangle reflects the current zoom and
        // pan.
        controller.updateDisplayMatrix();
        Matrix displayMatrix = controller.getDisplayMatrix();
        RectF displayRect = controller.displayRect;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            // The drawable's intrinsic bounds, mapped through the display matrix, give where the
            // image sits on screen; with no drawable there is no rectangle and the tap is not
            // consumed.
            displayRect.set(0.0F, 0.0F, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            displayMatrix.mapRect(displayRect);
        } else {
            displayRect = null;
        }
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        if (displayRect != null && displayRect.contains(x, y)) {
            displayRect.width();
            displayRect.height();
            return true;
        }
        return false;
    }
}
