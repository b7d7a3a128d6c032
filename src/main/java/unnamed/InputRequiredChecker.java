/*
 * Clears a required field's error look once it holds text. It is called with the field's Editable
 * as a Kotlin one-argument function, restores the normal background drawable and hides the tip. It
 * only clears, so emptying the field later does not bring the error back.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.biz.user.UserIdAuthenticateActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Text watcher callback of a required field: once text is typed, the red outline (on rowView
 * when given, else on the field) and the required label go away.
 */
public final class InputRequiredChecker implements Function1 {
    public final View rowView;
    public final EditText editText;
    public final UserIdAuthenticateActivity activity;
    public final TextView errorTips;

    public InputRequiredChecker(View rowView, EditText editText, UserIdAuthenticateActivity activity, TextView errorTips) {
        this.rowView = rowView;
        this.editText = editText;
        this.activity = activity;
        this.errorTips = errorTips;
    }

    @Override
    public final Object invoke(Object obj) {
        Editable text = (Editable) obj;
        // isBlank counts whitespace-only text as empty, so typing spaces leaves the error shown.
        if (!StringsKt.isBlank(text)) {
            (rowView != null ? rowView : editText).setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_gray_stroke_white_bg_radius_8));
            ViewUtils.setGone(errorTips, true);
        }
        // Returns Unit to satisfy the Kotlin function type.
        return Unit.INSTANCE;
    }
}
