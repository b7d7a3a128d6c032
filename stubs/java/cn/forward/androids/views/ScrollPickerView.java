// Stand-in for the Androids library's ScrollPickerView (cn.forward.androids, not served): a list picker that scrolls by
// drag, fling or tap and snaps to an item. Its state is public because the app's copies of the library's gesture
// listener (unnamed.ScrollPickerGestureListener) and animator listener (unnamed.AnimatorUpdateHandler) drive it.
package cn.forward.androids.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimatorUpdateHandler;
import unnamed.ScrollPickerGestureListener;

/**
 * Only scrolling state lives in this stub: with no onDraw nothing is painted, whereas the
 * library's picker draws its visible items around the centre.
 */
public abstract class ScrollPickerView<T> extends View {
    /** Interpolator of tap-triggered auto scrolls. */
    public static final Interpolator AUTO_SCROLL_INTERPOLATOR = new DecelerateInterpolator();

    /** Disallow the parent to intercept touches. */
    public boolean disallowInterceptTouch;
    /** Inertia (fling) scrolling enabled. */
    public boolean inertiaScrollEnabled = true;
    /** Taps move the tapped item to the centre. */
    public boolean canTap = true;
    /** Horizontal instead of vertical. */
    public boolean horizontal;
    /** Flinging, moving to centre, auto scrolling. */
    public boolean flinging;
    public boolean movingToCenter;
    public boolean autoScrolling;
    /** Last touch y and x. */
    public float lastMoveY;
    public float lastMoveX;
    /** Offset of the items from their rest position. */
    public float moveLength;
    /** Centre item start: vertical, horizontal, current. */
    public int centerY;
    public int centerX;
    public int centerPoint;
    /** Item height (vertical) or width (horizontal). */
    public int itemSize = 1;
    /** Last scroller/animator values, vertical and horizontal. */
    public int lastScrollY;
    public int lastScrollX;

    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private ValueAnimator autoScroll;
    private List<T> data = new ArrayList<>();
    private int selected;
    /**
     * Always 3 in this stub, which has no setter; the library lets the count be set.
     */
    private int visibleItemCount = 3;

    public ScrollPickerView(Context context, AttributeSet attrs) {
        // attrs only reaches View here; the library's constructor also reads its own picker
        // attributes from it.
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new ScrollPickerGestureListener(this));
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        selected = 0;
        invalidate();
    }

    public int getSelectedPosition() {
        return selected;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        itemSize = Math.max(1, (horizontal ? width : height) / visibleItemCount);
        centerY = itemSize * (visibleItemCount / 2);
        centerX = centerY;
        centerPoint = horizontal ? centerX : centerY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float pos = horizontal ? event.getX() : event.getY();
                moveLength += pos - (horizontal ? lastMoveX : lastMoveY);
                lastMoveY = event.getY();
                lastMoveX = event.getX();
                updateSelection();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flinging) {
                    moveToCenter();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            if (horizontal) {
                moveLength = moveLength + scroller.getCurrX() - lastScrollX;
                lastScrollX = scroller.getCurrX();
            } else {
                moveLength = moveLength + scroller.getCurrY() - lastScrollY;
                lastScrollY = scroller.getCurrY();
            }
            updateSelection();
            invalidate();
        } else if (flinging) {
            flinging = false;
            moveToCenter();
        } else if (movingToCenter) {
            movingToCenter = false;
            moveLength = 0;
            invalidate();
        }
    }

    /** Stops fling, centring and auto scroll. */
    public void cancelScroll() {
        flinging = false;
        movingToCenter = false;
        lastScrollY = 0;
        lastScrollX = 0;
        scroller.abortAnimation();
        if (autoScroll != null && autoScroll.isRunning()) {
            autoScroll.cancel();
        }
        autoScrolling = false;
    }

    /** Moves the selection by whole items the offset has passed. */
    public void updateSelection() {
        int size = data.size();
        if (moveLength >= itemSize) {
            selected = Math.max(0, selected - (int) (moveLength / itemSize));
            moveLength = moveLength % itemSize;
        } else if (moveLength <= -itemSize) {
            selected = size == 0 ? 0 : Math.min(size - 1, selected + (int) (-moveLength / itemSize));
            moveLength = moveLength % itemSize;
        }
    }

    /** Scrolls the nearest item back to the centre. */
    public void moveToCenter() {
        if (!scroller.isFinished() || flinging) {
            return;
        }
        cancelScroll();
        int target = moveLength > 0 ? (moveLength < itemSize / 2f ? 0 : itemSize) : (-moveLength < itemSize / 2f ? 0 : -itemSize);
        movingToCenter = true;
        if (horizontal) {
            scroller.startScroll(0, 0, (int) (target - moveLength), 0, 150);
        } else {
            scroller.startScroll(0, 0, 0, (int) (target - moveLength), 150);
        }
        invalidate();
    }

    /** Auto scroll by distance pixels; AnimatorUpdateHandler applies each step and snaps at the end. */
    public void autoScrollBy(int distance) {
        cancelScroll();
        autoScrolling = true;
        autoScroll = ValueAnimator.ofInt(0, distance);
        autoScroll.setInterpolator(AUTO_SCROLL_INTERPOLATOR);
        autoScroll.setDuration(150);
        autoScroll.addUpdateListener(new AnimatorUpdateHandler(this, 6));
        autoScroll.start();
    }

    /** Fling from offset from with velocity. */
    public static void fling(ScrollPickerView picker, float from, float velocity) {
        picker.flinging = true;
        int start = (int) from;
        int limit = picker.itemSize * Math.max(1, picker.data.size());
        if (picker.horizontal) {
            picker.lastScrollX = start;
            picker.scroller.fling(start, 0, (int) velocity, 0, -limit, limit, 0, 0);
        } else {
            picker.lastScrollY = start;
            picker.scroller.fling(0, start, 0, (int) velocity, 0, 0, -limit, limit);
        }
        picker.invalidate();
    }
}
