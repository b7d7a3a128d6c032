package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welbevel.cangjingge.R$id;
import com.welbevel.cangjingge.R$layout;
import com.welbevel.cangjingge.R$string;
import com.welbevel.cangjingge.R$style;
import com.welbevel.cangjingge.biz.common.WebViewActivity;
import com.welbevel.cangjingge.biz.user.FeedbackActivity;
import com.welbevel.cangjingge.biz.user.UserSettingActivity;

import java.util.ArrayList;

/**
 * One listener class for every settings row, and mode picks the action. Mode 0 closes the screen
 * and mode 1 offers a photo source. Mode 2 renames, mode 3 opens feedback, and mode 4 picks a
 * theme. Modes 5 and 6 open the terms and the privacy policy. Any other value asks to delete the
 * account.
 */
public final class UserSettingClickListener implements View.OnClickListener {
    public final int mode;
    public final UserSettingActivity activity;

    public UserSettingClickListener(UserSettingActivity userSettingActivity, int i) {
        this.mode = i;
        this.activity = userSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        UserSettingActivity userSettingActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = UserSettingActivity.defaultMode;
                userSettingActivity.finish();
                return;
            case 1:
                int i3 = UserSettingActivity.defaultMode;
                DialogHelper.showOptionsDialog(userSettingActivity, eb.N(new String[]{userSettingActivity.getString(R$string.take_photo), userSettingActivity.getString(R$string.select_from_gallery)}), null, new ActivityCallback(4, userSettingActivity), 124);
                return;
            case 2:
                int i4 = UserSettingActivity.defaultMode;
                String nickname = UserManager.user.getNickname();
                // A missing nickname becomes empty text, so the cursor position set below is 0.
                if (nickname == null) {
                    nickname = "";
                }
                String hint = userSettingActivity.getString(R$string.rename_username_input_hint);
                SettingsTextHandler textHandler = new SettingsTextHandler(userSettingActivity, 2);
                // The holder is shared with the send listener built before the dialog exists. It
                // is filled only after show(), so a send tapped earlier would find it empty.
                y20 dialogRef = new y20();
                View contentView = View.inflate(userSettingActivity, R$layout.dialog_comment_edit, null);
                EditText editText = (EditText) contentView.findViewById(R$id.mCommentEt);
                editText.setFocusable(true);
                editText.requestFocus();
                if (hint != null) {
                    editText.setHint(hint);
                }
                editText.setText(nickname);
                // Places the cursor after the current nickname.
                editText.setSelection(nickname.length());
                contentView.findViewById(R$id.mSendBtn).setOnClickListener(new CommentSendListener(editText, userSettingActivity, textHandler, dialogRef));
                BottomSheetDialog dialog = new BottomSheetDialog(userSettingActivity, R$style.BottomSheetDialogWithEdit);
                dialog.setContentView(contentView);
                Window window = dialog.getWindow();
                if (window != null) {
                    // The default bottom-sheet background is cleared so that only the inflated
                    // layout's own background shows. A missing window or sheet view just skips
                    // this step.
                    View sheet = window.findViewById(R.id.design_bottom_sheet);
                    if (sheet != null) {
                        sheet.setBackgroundResource(android.R.color.transparent);
                    }
                }
                dialog.show();
                dialogRef.element = dialog;
                return;
            case 3:
                int i5 = UserSettingActivity.defaultMode;
                ir.l(userSettingActivity, "context");
                userSettingActivity.startActivity(new Intent(userSettingActivity, FeedbackActivity.class));
                return;
            case 4:
                int i6 = UserSettingActivity.defaultMode;
                ThemeOption.Companion.getClass();
                oi entries = ThemeOption.entries;
                // The labels follow ThemeOption.entries order. The selection passed alongside must
                // use the same order.
                ArrayList arrayList = new ArrayList(fb.S(entries));
                p iterator = new p(0, entries);
                while (iterator.hasNext()) {
                    arrayList.add(((ThemeOption) iterator.next()).getLabel());
                }
                DialogHelper.showOptionsDialog(userSettingActivity, arrayList, ThemeManager.INSTANCE.getSelected(), new SimpleCallback(2), 92);
                return;
            case 5:
                int i7 = UserSettingActivity.defaultMode;
                int i8 = WebViewActivity.DEFAULT_MODE;
                ir.M(userSettingActivity, "https://www.appsite.example/terms.html", userSettingActivity.getString(R$string.user_terms));
                return;
            case 6:
                int i9 = UserSettingActivity.defaultMode;
                int i10 = WebViewActivity.DEFAULT_MODE;
                ir.M(userSettingActivity, "https://www.appsite.example/policy.html", userSettingActivity.getString(R$string.privacy_policy));
                return;
            default:
                int i11 = UserSettingActivity.defaultMode;
                String string = userSettingActivity.getString(R$string.delete_account);
                ir.k(string, "getString(...)");
                String string2 = userSettingActivity.getString(R$string.delete_account_desc);
                ir.k(string2, "getString(...)");
                // Deletion starts only from the confirm dialog's callback, never directly from
                // this tap.
                userSettingActivity.showConfirmDialog(string, string2, userSettingActivity.getString(R$string.delete_account_btn), new UserSettingCallback(userSettingActivity, 0));
                return;
        }
    }
}
