/*
 * Draws a citation label as a filled rounded badge with centred text, in place of the spanned
 * characters. The constructor turns 2dp side margins and a 13sp text size into pixels, measures
 * the text once to fix the badge size, and sets the corner radius to half the height, so a square
 * badge becomes a circle. getSize reserves the badge width plus both margins. draw centres the
 * badge on the line's font metrics and centres the text inside the badge.
 */
package com.welbevel.cangjingge.base.util.markdown;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.ColorRes;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class CitationSpan extends ReplacementSpan {

    private final Context mContext;
    private Paint mBgPaint;
    private Paint mTextPaint;

    /**
     * Colour resource ids; both are resolved to colours with getColor when painting.
     */
    private int mBgColorResId;
    private String mText;
    /**
     * Fixed at construction from calculateBgSize; it is not updated when margins change.
     */
    private final float mBgWidth;
    private float mBgHeight;
    private float mRadius;

    private float mLeftMargin;
    private float mRightMargin;
    private float mTextSize;

    private int mTextColorResId;


    /**
     * Converts dp to pixels, so at a density of 2, a value of 4 gives 8px. getSize reads this
     * field, so it widens the space the span reserves.
     */
    public final void setRightMarginDpValue(int dp) {
        mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                mContext.getResources().getDisplayMetrics());
    }

    /**
     * Height is the text bounds height plus 5dp above and below. Width is at least that height, so
     * short labels become circles. Example at a density of 2: bounds 14x18 px give height = 38 and width =
     * max(38, 34) = 38.
     */
    private final Pair calculateBgSize(String text) {
        Rect rect = new Rect();
        Paint textPaint = new Paint();
        textPaint.setTextSize(mTextSize);
        // getTextBounds gives the tight ink box of the glyphs at mTextSize, not the full line
        // height.
        textPaint.getTextBounds(text, 0, text.length(), rect);
        float vPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F,
                mContext.getResources().getDisplayMetrics());
        float hPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F,
                mContext.getResources().getDisplayMetrics());
        float height = (float) rect.height() + vPadding * (float) 2;
        float width = Math.max(height, (float) rect.width() + hPadding * (float) 2);
        return new Pair(width, height);
    }

    /**
     * Builds the background and text paints from the resolved resource colours, the pixel text
     * size and centre alignment.
     */
    private final void initPaint() {
        mBgPaint = new Paint();
        mBgPaint.setColor(mContext.getResources().getColor(mBgColorResId, (Resources.Theme) null));
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setAntiAlias(true);
        mTextPaint = new TextPaint();
        mTextPaint.setColor(mContext.getResources().getColor(mTextColorResId, (Resources.Theme) null));
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public int getSize(@NotNull Paint paint, @NotNull CharSequence text, int start, int end,
            Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        // fm is left untouched, so the span does not change the line height. Example at a density
        // of 2: a 38px badge plus 4px margins on each side gives 46, and the cast truncates
        // fractions.
        return (int) (this.mBgWidth + this.mRightMargin + this.mLeftMargin);
    }

    @Override
    public void draw(@NotNull Canvas canvas, @NotNull CharSequence text, int start, int end,
            float x, int top, int y, int bottom, @NotNull Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Paint bgPaint = new Paint();
        bgPaint.setColor(mContext.getResources().getColor(mBgColorResId, (Resources.Theme) null));
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float ascentAndDescentDistance = metrics.descent - metrics.ascent;
        // This centres the badge on the font box from ascent to descent around baseline y.
        // Example: ascent -30, descent 8 and badge height 30 give paddingTop = y + 4, so the badge
        // runs from y - 26 to y + 4.
        float paddingTop = (ascentAndDescentDistance - this.mBgHeight) / (float) 2 + y;
        RectF rectF = new RectF(this.mLeftMargin + x, paddingTop + metrics.ascent,
                this.mLeftMargin + x + this.mBgWidth,
                paddingTop + metrics.ascent + this.mBgHeight);
        // A radius of half the height gives fully rounded ends.
        canvas.drawRoundRect(rectF, this.mRadius, this.mRadius, bgPaint);
        Paint textPaint = new TextPaint();
        textPaint.setColor(mContext.getResources().getColor(mTextColorResId, (Resources.Theme) null));
        textPaint.setTextSize(mTextSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics textMetrics = textPaint.getFontMetrics();
        // This centres the text's top-to-bottom box in the badge. Example: badge height 38, top
        // -14 and bottom 4 give 10, so the baseline falls 24px below the badge top.
        float paddingTopY = (this.mBgHeight - (textMetrics.bottom - textMetrics.top)) / (float) 2;
        canvas.drawText(this.mText, this.mLeftMargin + x + this.mBgWidth / 2, paddingTop + metrics.ascent +
                paddingTopY - textMetrics.top, textPaint);
    }

    /**
     * The text is the label to draw; the colours are resource ids.
     */
    public CitationSpan(@NotNull Context mContext, @ColorRes int bgColorResId,
            @ColorRes int textColorResId,
            String text) {
        super();
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(text, "text");
        this.mContext = mContext;

        this.mBgColorResId = bgColorResId;
        this.mText = text;
        this.mLeftMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                mContext.getResources().getDisplayMetrics());
        this.mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                mContext.getResources().getDisplayMetrics());

        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                mContext.getResources().getDisplayMetrics());

        this.mTextColorResId = textColorResId;
        // Measurement uses mTextSize, so the text size must be set before this call.
        Pair bgSize = this.calculateBgSize(text);
        this.mBgWidth = ((Number) bgSize.getFirst()).floatValue();
        this.mBgHeight = ((Number) bgSize.getSecond()).floatValue();
        this.mRadius = this.mBgHeight / (float) 2;
        this.initPaint();
    }

}
