/*
 * Draws a list bullet in a paragraph's leading margin, sized from the theme's block margin and the
 * text's line height. Shape 0 is a filled circle, shape 1 an outlined circle, and any other value
 * a filled square.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public final class BulletMarginSpan implements LeadingMarginSpan {
   public final MarkdownTheme markStyle;
   /**
    * Paint and rectangles are this span's own; each draw overwrites them.
    */
   public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
   public final RectF rectF = new RectF();
   public final Rect rect = new Rect();
   /**
    * 0 gives a filled oval, 1 a stroked oval, and any other value a filled rectangle.
    */
   public final int shape;

   public BulletMarginSpan(MarkdownTheme markStyle, int shape) {
      this.markStyle = markStyle;
      this.shape = shape;
   }

   @Override
   public final int getLeadingMargin(boolean first) {
      // Every line of the paragraph gets the same margin, including lines that draw no bullet.
      return this.markStyle.blockMargin;
   }

   @Override
   public final void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
      RectF rectF = this.rectF;
      Rect rect = this.rect;
      if (first) {
         // Only the line where this span starts gets a bullet, so wrapped lines are left blank.
         if (text instanceof Spanned && ((Spanned)text).getSpanStart(this) == start) {
            Paint paint = this.paint;
            // The paint copies the text paint so the bullet matches its color; a stroke width of 0
            // in the theme keeps the copied width.
            paint.set(p);
            MarkdownTheme style = this.markStyle;
            int size = style.blockMargin;
            if (style.bulletStrokeWidth != 0) {
               paint.setStrokeWidth(style.bulletStrokeWidth);
            }

            int saveCount = c.save();

            try {
               int lineHeight = (int)(paint.descent() - paint.ascent() + 0.5F);
               // For example, margin 40 and line height 30 give h = 15, and at x = 0 left-to-right
               // this gives x1 = 12 and x2 = 27.
               int h = Math.min(size, lineHeight) / 2;
               // For right-to-left text (dir <= 0) the margin lies to the left of x.
               int left = dir <= 0 ? x - size : x;
               int x1 = left + (size - h) / 2;
               int x2 = x1 + h;
               // Ascent is negative, so half of descent + ascent moves the baseline up to the
               // text's vertical middle.
               int y = baseline + (int)((paint.descent() + paint.ascent()) / 2 + 0.5F);
               int y1 = y - h / 2;
               int y2 = y1 + h;
               int shapeType = this.shape;
               if (shapeType != 0 && shapeType != 1) {
                  rect.set(x1, y1, x2, y2);
                  paint.setStyle(Paint.Style.FILL);
                  c.drawRect(rect, paint);
               } else {
                  rectF.set(x1, y1, x2, y2);
                  Paint.Style fillStyle;
                  if (shapeType == 0) {
                     fillStyle = Paint.Style.FILL;
                  } else {
                     fillStyle = Paint.Style.STROKE;
                  }

                  paint.setStyle(fillStyle);
                  c.drawOval(rectF, paint);
               }
            } finally {
               c.restoreToCount(saveCount);
            }

            return;
         }
      }

   }
}
