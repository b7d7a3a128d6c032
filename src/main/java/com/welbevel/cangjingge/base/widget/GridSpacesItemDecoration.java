/*
 * Sets item offsets for a horizontal GridLayoutManager, where positions fill one column top to
 * bottom and then continue in the next column. The first column gets edgeLeft, later columns get
 * innerSpacing on the left, the last column gets edgeRight, and every cell gets topSpacing. With
 * any other layout manager or orientation outRect is left as passed in.
 */
package com.welbevel.cangjingge.base.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacesItemDecoration extends RecyclerView.ItemDecoration {

    public final int innerSpacing;

    public final int topSpacing;

    public final int edgeLeft;

    public final int edgeRight;

    public GridSpacesItemDecoration() {
        // Mask 63 has bits 1, 4, 16 and 32 set, so all four spacings become 0.
        this(0, 0, 0, 0, 63);
    }

    // Each set bit in mask replaces the matching argument with 0
    public GridSpacesItemDecoration(int innerSpacing, int topSpacing, int edgeLeft, int edgeRight, int mask) {
        // Bits 1, 4, 16 and 32 map to innerSpacing, topSpacing, edgeLeft and edgeRight; for
        // example mask 5 zeroes innerSpacing and topSpacing.
        this.innerSpacing = (mask & 1) != 0 ? 0 : innerSpacing;
        this.topSpacing = (mask & 4) != 0 ? 0 : topSpacing;
        this.edgeLeft = (mask & 16) != 0 ? 0 : edgeLeft;
        this.edgeRight = (mask & 32) != 0 ? 0 : edgeRight;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Positions fill one column of spanCount cells, then move to the next
            // column.
            if (gridLayoutManager.getOrientation() == GridLayoutManager.HORIZONTAL) {
                int spanCount = gridLayoutManager.getSpanCount();
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                // Example: spanCount 3 and position 7 give column 2, row 1.
                int column = childAdapterPosition / spanCount;
                int row = childAdapterPosition % spanCount;
                if (column == 0) {
                    outRect.left = edgeLeft;
                } else {
                    outRect.left = innerSpacing;
                }
                // The last column holds the final item; 10 items in 3 rows give (10 - 1) / 3 = 3.
                if (column == (state.getItemCount() - 1) / spanCount) {
                    outRect.right = edgeRight;
                } else {
                    outRect.right = 0;
                }
                outRect.top = topSpacing;
                // Only rows above the bottom one get bottom reset to 0; the bottom row keeps
                // whatever outRect already held.
                if (row < spanCount - 1) {
                    outRect.bottom = 0;
                }
            }
        }
    }

}
