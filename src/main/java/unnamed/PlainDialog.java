/*
 * Turns a plain AppCompatDialog into a title-less dialog that callers can pin open and size to the
 * screen width with a gap on each side.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Plain centred app dialog without a title (the privacy consent dialog). Its content brings its own
 * background.
 */
public final class PlainDialog extends AppCompatDialog {

    public PlainDialog(Context context) {
        super(context);
        // The no-title feature is requested in the constructor, before any content is set, because
        // Android only accepts window features before the content view exists.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    // false keeps the dialog up on back press and outside touches.
    public final void setDismissible(boolean dismissible) {
        setCancelable(dismissible);
        setCanceledOnTouchOutside(dismissible);
    }

    /**
     * Makes the dialog as wide as the screen less marginDp on each side.
     */
    public static void setHorizontalMargin(PlainDialog dialog, float marginDp) {
        Window window = dialog.getWindow();
        // With no window yet, the call changes nothing.
        if (window != null) {
            int margin = DpUtils.dp(marginDp);
            // The transparent inset background leaves margin pixels clear at the left and right
            // edges, and the MATCH_PARENT width then fills what remains.
            window.setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), margin, 0, margin, 0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
