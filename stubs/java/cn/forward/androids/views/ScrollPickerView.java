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

public abstract class ScrollPickerView<T> extends View {
    /** Interpolator of tap-triggered auto scrolls. */
    public static final Interpolator J = new DecelerateInterpolator();

    /** Disallow the parent to intercept touches. */
    public boolean h;
    /** Inertia (fling) scrolling enabled. */
    public boolean f = true;
    /** Taps move the tapped item to the centre. */
    public boolean C = true;
    /** Horizontal instead of vertical. */
    public boolean D;
    /** Flinging, moving to centre, auto scrolling. */
    public boolean w;
    public boolean x;
    public boolean H;
    /** Last touch y and x. */
    public float r;
    public float s;
    /** Offset of the items from their rest position. */
    public float t;
    /** Centre item start: vertical (o), horizontal (p), current (q). */
    public int o;
    public int p;
    public int q;
    /** Item height (vertical) or width (horizontal). */
    public int m = 1;
    /** Last scroller/animator values, vertical (y) and horizontal (z). */
    public int y;
    public int z;

    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private ValueAnimator autoScroll;
    private List<T> data = new ArrayList<>();
    private int selected;
    private int visibleItemCount = 3;

    public ScrollPickerView(Context context, AttributeSet attrs) {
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
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        m = Math.max(1, (D ? w : h) / visibleItemCount);
        o = m * (visibleItemCount / 2);
        p = o;
        q = D ? p : o;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float pos = D ? event.getX() : event.getY();
                t += pos - (D ? s : r);
                r = event.getY();
                s = event.getX();
                d();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!w) {
                    f();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            if (D) {
                t = t + scroller.getCurrX() - z;
                z = scroller.getCurrX();
            } else {
                t = t + scroller.getCurrY() - y;
                y = scroller.getCurrY();
            }
            d();
            invalidate();
        } else if (w) {
            w = false;
            f();
        } else if (x) {
            x = false;
            t = 0;
            invalidate();
        }
    }

    /** Stops fling, centring and auto scroll. */
    public void c() {
        w = false;
        x = false;
        y = 0;
        z = 0;
        scroller.abortAnimation();
        if (autoScroll != null && autoScroll.isRunning()) {
            autoScroll.cancel();
        }
        H = false;
    }

    /** Moves the selection by whole items the offset has passed. */
    public void d() {
        int size = data.size();
        if (t >= m) {
            selected = Math.max(0, selected - (int) (t / m));
            t = t % m;
        } else if (t <= -m) {
            selected = size == 0 ? 0 : Math.min(size - 1, selected + (int) (-t / m));
            t = t % m;
        }
    }

    /** Scrolls the nearest item back to the centre. */
    public void f() {
        if (!scroller.isFinished() || w) {
            return;
        }
        c();
        int target = t > 0 ? (t < m / 2f ? 0 : m) : (-t < m / 2f ? 0 : -m);
        x = true;
        if (D) {
            scroller.startScroll(0, 0, (int) (target - t), 0, 150);
        } else {
            scroller.startScroll(0, 0, 0, (int) (target - t), 150);
        }
        invalidate();
    }

    /** Auto scroll by distance pixels; AnimatorUpdateHandler applies each step and snaps at the end. */
    public void b(int distance) {
        c();
        H = true;
        autoScroll = ValueAnimator.ofInt(0, distance);
        autoScroll.setInterpolator(J);
        autoScroll.setDuration(150);
        autoScroll.addUpdateListener(new AnimatorUpdateHandler(this, 6));
        autoScroll.start();
    }

    /** Fling from offset from with velocity. */
    public static void a(ScrollPickerView picker, float from, float velocity) {
        picker.w = true;
        int start = (int) from;
        int limit = picker.m * Math.max(1, picker.data.size());
        if (picker.D) {
            picker.z = start;
            picker.scroller.fling(start, 0, (int) velocity, 0, -limit, limit, 0, 0);
        } else {
            picker.y = start;
            picker.scroller.fling(0, start, 0, (int) velocity, 0, 0, -limit, limit);
        }
        picker.invalidate();
    }
}
