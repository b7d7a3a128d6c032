/*
 * Draws the tab underline for a MagicIndicator navigator as a filled shape with rounded top
 * corners. The navigator hands over tab bounds through onPositionDataProvide, and onPageScrolled
 * later reads them to slide indicatorRect between the current and next tab. The left and right
 * edges use separate interpolators, the fill colour is chosen by position, and the view is
 * invalidated so that onDraw builds the path from indicatorRect. onPageSelected and
 * onPageScrollStateChanged do nothing.
 */
package com.welbevel.cangjingge.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.DpUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public final class UserProfileTabPagerIndicator extends View implements IPagerIndicator {

    /**
     * Full height of indicatorRect; onDraw fills only its upper half.
     */
    public float lineHeight;

    /**
     * Added to the left edge and taken from the right edge, so the default negative value widens
     * the line on both sides.
     */
    public float xOffset;

    /**
     * Raises the line above the view's bottom edge.
     */
    public float yOffset;

    /**
     * Read only in mode 2.
     */
    public float lineWidth;

    /**
     * Zero or less draws a plain rectangle with square corners.
     */
    public float roundRadius;

    /**
     * Moves the left edge between tabs.
     */
    public Interpolator startInterpolator = new LinearInterpolator();

    /**
     * Moves the right edge between tabs.
     */
    public Interpolator endInterpolator = new LinearInterpolator();

    public final Paint paint;

    public final RectF indicatorRect = new RectF();

    public final Path path = new Path();

    /**
     * Null until setColors is called; colours are then used in turn by position.
     */
    public List colors;

    /**
     * Null until the navigator provides positions; onPageScrolled does nothing while it is null or
     * empty.
     */
    public ArrayList dataList;

    /**
     * Reused bounds for the two corner arcs, so onDraw allocates nothing.
     */
    public final RectF arcBounds = new RectF();

    /**
     * Starts at 0; setMode allows only 0, 1 and 2.
     */
    public int mode;

    public UserProfileTabPagerIndicator(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        lineHeight = DpUtils.dp(3.0f);
        xOffset = -(float) DpUtils.dp(2.0f);
        lineWidth = DpUtils.dp(10.0f);
        Paint newPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        newPaint.setStyle(Paint.Style.FILL);
        this.paint = newPaint;
    }

    public final float getLineHeight() {
        return lineHeight;
    }

    public final void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public final float getXOffset() {
        return xOffset;
    }

    public final void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public final float getYOffset() {
        return yOffset;
    }

    public final void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public final float getLineWidth() {
        return lineWidth;
    }

    public final void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public final float getRoundRadius() {
        return roundRadius;
    }

    public final void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public final Paint getPaint() {
        return paint;
    }

    public final void setStartInterpolator(Interpolator interpolator) {
        // A null argument falls back to a linear interpolator, so onPageScrolled never gets a null
        // interpolator.
        startInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public final void setEndInterpolator(Interpolator interpolator) {
        endInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public final void setColors(int... colors) {
        Intrinsics.checkNotNullParameter(colors, "colors");
        int length = colors.length;
        // Zero, one and many colours are each stored in a different list form. After this call
        // colors is never null, and an empty call stores an empty list.
        this.colors = length != 0 ? length != 1 ? ArraysKt.toList(colors) : CollectionsKt.listOf(Integer.valueOf(colors[0])) : CollectionsKt.emptyList();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Only the upper half of the indicator rect is drawn, with rounded top corners
        float bottomY = (this.indicatorRect.height() / 2.0f) + this.indicatorRect.top;
        this.path.reset();
        if (!(roundRadius > 0)) {
            this.path.addRect(this.indicatorRect.left, this.indicatorRect.top, this.indicatorRect.right, bottomY, Path.Direction.CW);
        } else {
            // The first arc sweeps from 180 to 270 degrees inside a 2 * roundRadius box at the top
            // left; the second sweeps from 270 to 360 degrees at the top right.
            this.arcBounds.set(this.indicatorRect.left, this.indicatorRect.top, (2 * roundRadius) + this.indicatorRect.left, (2 * roundRadius) + this.indicatorRect.top);
            this.path.arcTo(this.arcBounds, 180.0f, 90.0f);
            this.path.lineTo(this.indicatorRect.right - roundRadius, this.indicatorRect.top);
            this.arcBounds.set(this.indicatorRect.right - (2 * roundRadius), this.indicatorRect.top, this.indicatorRect.right, (2 * roundRadius) + this.indicatorRect.top);
            this.path.arcTo(this.arcBounds, 270.0f, 90.0f);
            this.path.lineTo(this.indicatorRect.right, bottomY);
            this.path.lineTo(this.indicatorRect.left, bottomY);
            this.path.close();
        }
        canvas.drawPath(this.path, paint);
    }

    public final void setMode(int mode) {
        if (mode == 2 || mode == 0 || mode == 1) {
            this.mode = mode;
            return;
        }
        String message = "mode " + mode + " not supported.";
        throw new IllegalArgumentException(message);
    }

    /**
     * Places the line under the title at position, moving toward the next title as the offset
     * grows. Mode 0 spans the whole title, 1 the title as measured, 2 a fixed lineWidth centred
     * on it.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        if (colors != null && !colors.isEmpty()) {
            // Math.abs keeps the index non-negative; position 5 with 3 colours uses index 2.
            paint.setColor((Integer) colors.get(Math.abs(position) % colors.size()));
        }
        // Both indices are clamped to the list, so on the last tab next equals current and the
        // line does not move.
        PositionData current = (PositionData) dataList.get(Math.min(Math.max(position, 0), dataList.size() - 1));
        PositionData next = (PositionData) dataList.get(Math.min(Math.max(position + 1, 0), dataList.size() - 1));
        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;
        // Modes 0 and 1 both take the else branch here and use mLeft and mRight directly.
        if (mode == 2) {
            // Example: mLeft 100, width 60, lineWidth 30, xOffset -6 give left 100 + 15 - 6 = 109
            // and right 100 + 45 + 6 = 151.
            leftX = current.mLeft + (current.width() - lineWidth) / 2 + xOffset;
            nextLeftX = next.mLeft + (next.width() - lineWidth) / 2 + xOffset;
            rightX = current.mLeft + (current.width() + lineWidth) / 2 - xOffset;
            nextRightX = next.mLeft + (next.width() + lineWidth) / 2 - xOffset;
        } else {
            leftX = current.mLeft + xOffset;
            nextLeftX = next.mLeft + xOffset;
            rightX = current.mRight - xOffset;
            nextRightX = next.mRight - xOffset;
        }
        // With linear interpolators and offset 0.5, each edge sits halfway between its current and
        // next value.
        indicatorRect.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset);
        indicatorRect.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset);
        // The rect is measured up from the view's height, so it needs a laid-out view to land in
        // place.
        indicatorRect.top = getHeight() - lineHeight - yOffset;
        indicatorRect.bottom = getHeight() - yOffset;
        invalidate();
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPositionDataProvide(List<PositionData> list) {
        // Copies the list, so later changes to the caller's list do not move the indicator.
        dataList = new ArrayList(list);
    }
}
