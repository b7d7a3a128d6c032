/*
 * A RecyclerView whose own touch handling can be switched off at runtime; while userScrollEnabled
 * is false, onTouchEvent returns false instead of passing the event to RecyclerView.
 */
package com.welbevel.cangjingge.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SNRecyclerView extends RecyclerView {

    /**
     * True by default; set through setUserScrollEnabled and checked on each touch event.
     */
    public boolean userScrollEnabled = true;

    public SNRecyclerView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public SNRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public SNRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final boolean getUserScrollEnabled() {
        return userScrollEnabled;
    }

    public final void setUserScrollEnabled(boolean enabled) {
        userScrollEnabled = enabled;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (userScrollEnabled) {
            return super.onTouchEvent(motionEvent);
        }
        // Returning false reports the event as not handled, so RecyclerView's drag and fling logic
        // never sees it.
        return false;
    }

}
