/*
 * Work waits for onShow because the dialog's views must exist before the field can take focus and
 * receive the keyboard.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welbevel.cangjingge.R;

/**
 * Once the search sheet shows, the keyboard is opened for its search field.
 */
public final class SearchDialogShowListener implements DialogInterface.OnShowListener {
    public final Context context;

    public SearchDialogShowListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The result is used without a null check, so a dialog layout lacking mSearchET throws
        // here.
        View searchField = ((Dialog) dialogInterface).findViewById(R.id.mSearchET);
        // Focus comes first because showSoftInput acts on the view that holds input focus.
        searchField.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request rather than a forced show, so the system may decline it.
        imm.showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT);
    }
}
