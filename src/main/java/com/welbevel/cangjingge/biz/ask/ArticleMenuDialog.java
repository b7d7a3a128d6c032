/*
 * Bottom-sheet menu for an article, whose state fields are public and filled in by its caller.
 * select forwards the chosen ArticleMenuAction to onItemSelected and then closes the sheet.
 */
package com.welbevel.cangjingge.biz.ask;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welbevel.cangjingge.databinding.DialogArticleMainMenuBinding;
import com.welbevel.cangjingge.entity.search.Game;

import unnamed.AskMainActionHandler;
import unnamed.ArticleMenuAction;

/**
 * 文章菜单弹窗
 */
public final class ArticleMenuDialog extends BottomSheetDialog {

    public boolean collected;

    public Game game;

    public String title;

    public DialogArticleMainMenuBinding binding;

    public AskMainActionHandler onItemSelected;

    public ArticleMenuDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** 通知选中的菜单项并关闭弹窗 */
    public final void select(ArticleMenuAction action) {
        AskMainActionHandler askMainActionHandler = this.onItemSelected;
        if (askMainActionHandler != null) {
            askMainActionHandler.invoke(action);
        }
        // The sheet is dismissed even when no handler is set, so a selection always closes the
        // menu.
        this.dismiss();
    }
}
