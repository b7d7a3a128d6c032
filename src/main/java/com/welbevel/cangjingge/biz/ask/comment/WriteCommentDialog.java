package com.welbevel.cangjingge.biz.ask.comment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.biz.login.LoginActivity;
import com.welbevel.cangjingge.databinding.DialogArticleWriteCommentBinding;
import com.welbevel.cangjingge.entity.article.CommentType;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import unnamed.ClickHandler;
import unnamed.UserSession;

/**
 * Bottom sheet holding write-comment state. submitCallback, commentType and binding start null,
 * and pendingSubmit starts false, until assigned.
 */
public final class WriteCommentDialog extends BottomSheetDialog {

    public Function2 submitCallback;
    public CommentType commentType;
    public boolean pendingSubmit = false;
    public DialogArticleWriteCommentBinding binding;

    public WriteCommentDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Opens the write sheet. With chooseType the type label opens menu_write_comment_type to pick
     * chat / correction / supplement; without it (a reply) the label is hidden. Send passes the
     * trimmed text and the chosen type to onSubmit; blank text sends nothing, and a signed-out user
     * is sent to login instead.
     */
    public static WriteCommentDialog show(Context context, boolean chooseType, CommentType type, Function2 onSubmit) {
        WriteCommentDialog dialog = new WriteCommentDialog(context, R.style.BottomSheetDialogWithEdit);
        View root = View.inflate(context, R.layout.dialog_article_write_comment, null);
        dialog.binding = new DialogArticleWriteCommentBinding((LinearLayout) root, root.findViewById(R.id.mCommentTypeTV));
        dialog.commentType = type;
        dialog.submitCallback = onSubmit;
        dialog.binding.commentText.setText(type.getWriteText());
        dialog.binding.commentText.setTextColor(context.getColor(type.getColor()));
        LinearLayout typeView = root.findViewById(R.id.mCommentTypeView);
        if (chooseType) {
            // ClickHandler's type-menu case shows menu_write_comment_type under the label.
            typeView.setOnClickListener(new ClickHandler(9, typeView, dialog));
        } else {
            typeView.setVisibility(View.GONE);
        }
        EditText commentEt = root.findViewById(R.id.mCommentEt);
        TextView sendBtn = root.findViewById(R.id.mSendBtn);
        sendBtn.setOnClickListener(view -> {
            String text = StringsKt.trim((CharSequence) commentEt.getText().toString()).toString();
            if (text.length() == 0) {
                return;
            }
            if (!UserSession.isLoggedIn()) {
                context.startActivity(new Intent(context, LoginActivity.class));
            } else {
                dialog.submitCallback.invoke(text, dialog.commentType);
            }
            dialog.dismiss();
        });
        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }
}
