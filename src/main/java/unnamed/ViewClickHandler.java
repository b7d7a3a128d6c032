/*
 * A click on whichever view this listener is set on dismisses the dialog given at construction.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Click that closes a dialog (kind 0: the close button of the about-source sheet).
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public ViewClickHandler(int kind, Dialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
