/*
 * Snaps a horizontally scrolling list so the chosen item's decorated start lands leftOffset pixels
 * past the padded start. findSnapView picks the item to align: the first visible one, the one
 * after it when less than half of it shows, or the last item once that is fully visible.
 * calculateDistanceToFinalSnap turns that view into a horizontal scroll distance.
 * findTargetSnapPosition starts from the same view and steps one item, or one grid column of
 * spanCount items, in the fling direction, clamped to the adapter range. All three read positions
 * through the single OrientationHelper that getHorizontalHelper caches.
 */
package com.welbevel.cangjingge.base.widget;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class AlignLeftPagerSnapHelper extends PagerSnapHelper {

    /**
     * Created on first use from whichever layout manager is passed in, then reused for every later
     * call.
     */
    public OrientationHelper horizontalHelper;

    /**
     * Gap in pixels between the padded start and the snapped item's decorated start.
     */
    public final int leftOffset;

    public AlignLeftPagerSnapHelper(int leftOffset) {
        this.leftOffset = leftOffset;
    }

    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        // Example: decorated start 120, start padding 16, leftOffset 24 gives 120 - 16 - 24 = 80,
        // so the list scrolls 80 px and the item ends up 24 px past the padding; the vertical
        // distance is always 0.
        return new int[]{getHorizontalHelper(layoutManager).getDecoratedStart(targetView) - getHorizontalHelper(layoutManager).getStartAfterPadding() - leftOffset, 0};
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first or the linear
        // branch would take grid layouts too.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            OrientationHelper horizontalHelper = getHorizontalHelper(layoutManager);
            int firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition();
            int lastCompletelyVisiblePosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
            int lastPosition = gridLayoutManager.getItemCount() - 1;
            // NO_POSITION means no child is visible, such as an empty adapter or no layout yet.
            if (firstVisiblePosition == RecyclerView.NO_POSITION) {
                return null;
            }
            View firstVisibleView = gridLayoutManager.findViewByPosition(firstVisiblePosition);
            // Less than half of the first column is visible: snap to the next column
            if (horizontalHelper.getDecoratedEnd(firstVisibleView) < horizontalHelper.getDecoratedMeasurement(firstVisibleView) / 2) {
                return gridLayoutManager.findViewByPosition(firstVisiblePosition + gridLayoutManager.getSpanCount());
            }
            // With the last item fully on screen the end has been reached, so the last item
            // becomes the snap target in place of the first visible one.
            if (lastCompletelyVisiblePosition == lastPosition) {
                return gridLayoutManager.findViewByPosition(lastPosition);
            }
            return firstVisibleView;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            OrientationHelper linearHorizontalHelper = getHorizontalHelper(layoutManager);
            int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastCompletelyVisiblePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            int lastPosition = linearLayoutManager.getItemCount() - 1;
            if (firstVisiblePosition == RecyclerView.NO_POSITION) {
                return null;
            }
            View firstVisibleView = linearLayoutManager.findViewByPosition(firstVisiblePosition);
            // Less than half of the first item is visible: snap to the next item
            if (linearHorizontalHelper.getDecoratedEnd(firstVisibleView) < linearHorizontalHelper.getDecoratedMeasurement(firstVisibleView) / 2) {
                return linearLayoutManager.findViewByPosition(firstVisiblePosition + 1);
            }
            if (lastCompletelyVisiblePosition == lastPosition) {
                return linearLayoutManager.findViewByPosition(lastPosition);
            }
            return firstVisibleView;
        }
        // Any other layout manager gets no snap target.
        return null;
    }

    @Override
    public final int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        // The snap view, not the current scroll offset, is the base position, and velocityY is
        // never read.
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return RecyclerView.NO_POSITION;
        }
        int position = layoutManager.getPosition(snapView);
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int spanCount = gridLayoutManager.getSpanCount();
            // Only a negative velocityX steps back; zero and positive both step forward. Example
            // with spanCount 3 and snap position 7: back gives 4, forward gives 10, which becomes
            // 8 if there are 9 items.
            if (velocityX < 0) {
                int previousColumnPosition = position - spanCount;
                if (previousColumnPosition < 0) {
                    return 0;
                }
                return previousColumnPosition;
            }
            int nextColumnPosition = position + spanCount;
            int lastPosition = gridLayoutManager.getItemCount() - 1;
            if (nextColumnPosition > lastPosition) {
                return lastPosition;
            }
            return nextColumnPosition;
        } else if (velocityX < 0) {
            int previousPosition = position - 1;
            if (previousPosition < 0) {
                return 0;
            }
            return previousPosition;
        } else {
            int nextPosition = position + 1;
            int lastPosition = layoutManager.getItemCount() - 1;
            if (nextPosition > lastPosition) {
                return lastPosition;
            }
            return nextPosition;
        }
    }

    /**
     * Lazily builds the horizontal helper and stores it in the field, so later calls skip
     * creation.
     */
    public final OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper orientationHelper = horizontalHelper;
        if (orientationHelper != null) {
            return orientationHelper;
        }
        OrientationHelper helper = OrientationHelper.createHorizontalHelper(layoutManager);
        horizontalHelper = helper;
        Intrinsics.checkNotNullExpressionValue(helper, "also(...)");
        return helper;
    }

}
