/*
 * A GridLayoutManager that returns false from supportsPredictiveItemAnimations and otherwise just
 * forwards its constructor arguments.
 */
package com.welbevel.cangjingge.base.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FixedGridLayoutManager extends GridLayoutManager {
    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }

    public FixedGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
