/*
 * Gives every item topSpace and bottomSpace, with leftSpace and rightSpace at the sides. The
 * adapter's first item can take a different left offset and its last item a different right
 * offset. Only adapter positions are read, so this works the same with any layout manager.
 */
package com.welbevel.cangjingge.base.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class LeftRightSpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int leftSpace;

    public final int rightSpace;

    public final int topSpace;

    public final int bottomSpace;

    public final int firstLeftSpace;

    public final int lastRightSpace;

    public LeftRightSpaceItemDecoration() {
        // Mask 63 sets all six bits, so every spacing becomes 0.
        this(0, 0, 0, 0, 0, 0, 63);
    }

    // Each set bit in mask replaces the matching argument with 0
    public LeftRightSpaceItemDecoration(int leftSpace, int rightSpace, int topSpace, int bottomSpace, int firstLeftSpace, int lastRightSpace, int mask) {
        // Bits 1, 2, 4, 8, 16 and 32 map to the six arguments in order; for example mask 48 zeroes
        // only firstLeftSpace and lastRightSpace.
        this.leftSpace = (mask & 1) != 0 ? 0 : leftSpace;
        this.rightSpace = (mask & 2) != 0 ? 0 : rightSpace;
        this.topSpace = (mask & 4) != 0 ? 0 : topSpace;
        this.bottomSpace = (mask & 8) != 0 ? 0 : bottomSpace;
        this.firstLeftSpace = (mask & 16) != 0 ? 0 : firstLeftSpace;
        this.lastRightSpace = (mask & 32) != 0 ? 0 : lastRightSpace;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The base implementation sets outRect to zero, so every side starts from 0 before the
        // values below are applied.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = topSpace;
        outRect.bottom = bottomSpace;
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // firstLeftSpace is used only when it is positive and the item is at position 0; a zero or
        // negative value falls back to leftSpace.
        if (firstLeftSpace <= 0 || childAdapterPosition != 0) {
            outRect.left = leftSpace;
        } else {
            outRect.left = firstLeftSpace;
        }
        // Example with 5 items: position 4 gets lastRightSpace if that is positive, and every
        // other position gets rightSpace.
        if (lastRightSpace <= 0 || childAdapterPosition != state.getItemCount() - 1) {
            outRect.right = rightSpace;
        } else {
            outRect.right = lastRightSpace;
        }
    }

}
