/*
 * Click listener that reads the edit field at click time, passes the trimmed string to
 * textHandler, then closes the sheet from dialogRef if it has been set.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.welbevel.cangjingge.biz.user.UserSettingActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Send button of the edit sheet: hands the trimmed text to the handler and closes the sheet.
 */
public final class CommentSendListener implements View.OnClickListener {
    public final EditText editText;
    public final UserSettingActivity activity;
    public final Function1 textHandler;
    public final Ref.ObjectRef dialogRef;

    public CommentSendListener(EditText editText, UserSettingActivity activity, Function1 textHandler, Ref.ObjectRef dialogRef) {
        this.editText = editText;
        this.activity = activity;
        this.textHandler = textHandler;
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(View view) {
        // Surrounding spaces never reach the handler; an all-space input arrives as an empty
        // string.
        textHandler.invoke(editText.getText().toString().trim());
        if (dialogRef.element != null) {
            ((Dialog) dialogRef.element).dismiss();
        }
    }
}
