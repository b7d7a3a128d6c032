/*
 * One listener class serves several buttons. The kind passed at construction selects a branch in
 * onClick, and target is cast to the type that branch expects, so a kind paired with the wrong
 * target throws ClassCastException on click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.welbevel.cangjingge.base.util.SimpleTypeListAdapter;
import com.welbevel.cangjingge.biz.ask.AskMainActivity;
import com.welbevel.cangjingge.biz.common.WebViewActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Click listener for small dialog and page buttons; kind picks what target is and what a click does.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // "Generate" in the related-articles list: the ask page generates a new article.
            case 1: {
                Fragment fragment = (Fragment) target;
                ((AskMainActivity) fragment.requireActivity()).showGenerateDetail();
                return;
            }
            // Close button of a dialog held in a holder that is filled after show().
            case 3: {
                Ref.ObjectRef holder = (Ref.ObjectRef) target;
                // The holder may still be empty when the button is tapped; then the click does
                // nothing.
                if (holder.element != null) {
                    ((Dialog) holder.element).dismiss();
                }
                return;
            }
            // Cancel row of the options list: the adapter's listener dismisses the sheet.
            case 4: {
                SimpleTypeListAdapter adapter = (SimpleTypeListAdapter) target;
                Function0 listener = adapter.listener;
                // With no listener set, the tap does nothing.
                if (listener != null) {
                    listener.invoke();
                }
                return;
            }
            // A tapped code box hands focus to the hidden code field and opens the keyboard.
            case 5: {
                EditText editText = (EditText) target;
                editText.requestFocus();
                KeyboardUtils.showSoftInput(editText);
                return;
            }
            // Back button of the web page.
            case 8: {
                ((WebViewActivity) target).finish();
                return;
            }
            // Every other kind, such as 0, 2, 6 or 7, leaves the click unhandled.
            default:
                return;
        }
    }
}
