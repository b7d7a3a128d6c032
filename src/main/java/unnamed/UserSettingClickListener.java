/*
 * Serves every tappable row of the user settings screen, with mode fixed at construction choosing
 * the action. Mode 0 closes the screen, 1 offers a photo source choice, 2 opens a rename sheet, 3
 * starts feedback, 4 offers a theme choice, 5 and 6 open the terms and privacy pages, and any
 * higher mode asks to confirm account deletion. Results of the dialogs come back through the
 * callback objects built here: ActivityCallback, SettingsTextHandler, SimpleCallback and
 * UserSettingCallback. This listener does none of that follow-up work itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welbevel.cangjingge.biz.user.FeedbackActivity;
import com.welbevel.cangjingge.biz.user.UserSettingActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class UserSettingClickListener implements View.OnClickListener {
    public final int mode;
    public final UserSettingActivity activity;

    public UserSettingClickListener(UserSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        UserSettingActivity userSettingActivity = this.activity;
        switch (i) {
            case 0:
                userSettingActivity.finish();
                return;
            case 1:
                // Labels are given as take photo first and gallery second; no current choice is
                // passed, and ActivityCallback mode 4 receives the pick.
                DialogHelper.showTypeChooser(userSettingActivity, CollectionsKt.arrayListOf(new String[]{userSettingActivity.getString(com.welbevel.cangjingge.R.string.take_photo), userSettingActivity.getString(com.welbevel.cangjingge.R.string.select_from_gallery)}), null, new ActivityCallback(4, userSettingActivity), 124);
                return;
            case 2:
                // A missing nickname becomes an empty string, so setText and setSelection below
                // always get a value.
                String nickname = UserSession.userInfo.getNickname();
                if (nickname == null) {
                    nickname = "";
                }
                String hint = userSettingActivity.getString(com.welbevel.cangjingge.R.string.rename_username_input_hint);
                SettingsTextHandler textHandler = new SettingsTextHandler(userSettingActivity, 2);
                // The holder starts empty and is handed to the send listener, which can reach the
                // dialog through it only once the dialog is shown and stored.
                Ref.ObjectRef dialogRef = new Ref.ObjectRef();
                View contentView = View.inflate(userSettingActivity, com.welbevel.cangjingge.R.layout.dialog_comment_edit, null);
                EditText editText = contentView.findViewById(com.welbevel.cangjingge.R.id.mCommentEt);
                editText.setFocusable(true);
                editText.requestFocus();
                // The hint is set only when the resource lookup returns non-null.
                if (hint != null) {
                    editText.setHint(hint);
                }
                editText.setText(nickname);
                // Putting the selection at the text length places the cursor after the current
                // nickname, ready for editing.
                editText.setSelection(nickname.length());
                contentView.findViewById(com.welbevel.cangjingge.R.id.mSendBtn).setOnClickListener(new CommentSendListener(editText, userSettingActivity, textHandler, dialogRef));
                BottomSheetDialog dialog = new BottomSheetDialog(userSettingActivity, com.welbevel.cangjingge.R.style.BottomSheetDialogWithEdit);
                dialog.setContentView(contentView);
                Window window = dialog.getWindow();
                // The window can be null; when it and the bottom sheet container exist, the
                // container's background is made transparent.
                if (window != null) {
                    View sheet = window.findViewById(R.id.design_bottom_sheet);
                    if (sheet != null) {
                        sheet.setBackgroundResource(android.R.color.transparent);
                    }
                }
                dialog.show();
                // The dialog is stored only after show, which is the point from which the send
                // listener can find it through the holder.
                dialogRef.element = dialog;
                return;
            case 3:
                Intrinsics.checkNotNullParameter(userSettingActivity, "context");
                userSettingActivity.startActivity(new Intent(userSettingActivity, FeedbackActivity.class));
                return;
            case 4:
                // The theme labels are listed in enum entry order.
                List<ThemeMode> entries = ThemeMode.getEntries();
                // The labels follow ThemeMode.entries order. The selection passed alongside must
                // use the same order.
                ArrayList labels = new ArrayList(entries.size());
                Iterator iterator = entries.iterator();
                while (iterator.hasNext()) {
                    labels.add(((ThemeMode) iterator.next()).getLabel());
                }
                // The label of the current theme is passed as the selected value, and
                // SimpleCallback mode 2 receives the pick.
                DialogHelper.showTypeChooser(userSettingActivity, labels, ThemeManager.currentTheme.getLabel(), new SimpleCallback(2), 92);
                return;
            case 5:
                // Opens the terms page in a web view titled with the localized terms string.
                PageStarter.openWebView(userSettingActivity, "https://www.appsite.example/terms.html", userSettingActivity.getString(com.welbevel.cangjingge.R.string.user_terms));
                return;
            case 6:
                // Opens the privacy policy page in the same way, titled with its localized string.
                PageStarter.openWebView(userSettingActivity, "https://www.appsite.example/policy.html", userSettingActivity.getString(com.welbevel.cangjingge.R.string.privacy_policy));
                return;
            default:
                // Deletion is not started here; the click only shows a confirm dialog with
                // localized title, message and button text.
                String title = userSettingActivity.getString(com.welbevel.cangjingge.R.string.delete_account);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String message = userSettingActivity.getString(com.welbevel.cangjingge.R.string.delete_account_desc);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                // UserSettingCallback mode 0 is given to the confirm dialog as its action.
                userSettingActivity.showConfirmDialog(title, message, userSettingActivity.getString(com.welbevel.cangjingge.R.string.delete_account_btn), new UserSettingCallback(userSettingActivity, 0));
                return;
        }
    }
}
