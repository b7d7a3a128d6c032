/*
 * Span that renders inline code in monospace at 87% of the surrounding text size; for example,
 * 20px text becomes 17.4px. Measuring and drawing apply the same typeface and size, so layout
 * widths match what is painted. Drawing alone adds a background in the text colour at alpha 25. A
 * null theme throws in both methods.
 */
package unnamed;

import io.noties.markwon.utils.ColorUtils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class MonospaceSpan extends MetricAffectingSpan {
    public final MarkdownTheme theme;

    public MonospaceSpan(MarkdownTheme theme) {
        this.theme = theme;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        MarkdownTheme theme = this.theme;
        theme.getClass();
        textPaint.setTypeface(Typeface.MONOSPACE);
        textPaint.setTextSize(textPaint.getTextSize() * 0.87f);
        theme.getClass();
        textPaint.bgColor = ColorUtils.applyAlpha(textPaint.getColor(), 25);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        MarkdownTheme theme = this.theme;
        theme.getClass();
        textPaint.setTypeface(Typeface.MONOSPACE);
        textPaint.setTextSize(textPaint.getTextSize() * 0.87f);
    }
}
