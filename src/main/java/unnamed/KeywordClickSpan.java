/*
 * Clickable span that passes a fixed string to a callback when tapped and draws the text without
 * an underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeywordClickSpan extends ClickableSpan {
    /**
     * Receives payload as its only argument, and its return value is ignored.
     */
    public final Function1 callback;
    public final String payload;

    public KeywordClickSpan(Function1 callback, String payload) {
        this.callback = callback;
        // Stored as given and passed to the callback unchanged on every tap, null included.
        this.payload = payload;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // A tap passes the stored payload to the callback. The widget is only null-checked.
        this.callback.invoke(this.payload);
    }

    @Override // android.text.style.ClickableSpan
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // super is not called, so the link color is not applied either. Only the underline is
        // turned off.
        ds.setUnderlineText(false);
    }
}
