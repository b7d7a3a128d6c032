package com.welbevel.cangjingge.biz.ask.comment;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welbevel.cangjingge.databinding.DialogArticleWriteCommentBinding;
import com.welbevel.cangjingge.entity.article.CommentType;

import unnamed.ActionCallback;

/**
 * Bottom sheet holding write-comment state. submitCallback, commentType and binding start null,
 * and pendingSubmit starts false, until assigned.
 */
public final class WriteCommentDialog extends BottomSheetDialog {

    public static final int DEFAULT_TYPE = 0;

    public ActionCallback submitCallback;
    public CommentType commentType;
    public boolean pendingSubmit = false;
    public DialogArticleWriteCommentBinding binding;

    public WriteCommentDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

}
