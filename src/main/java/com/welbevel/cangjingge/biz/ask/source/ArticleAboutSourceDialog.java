/*
 * A bottom sheet dialog, in the BottomSheetDialog style, that keeps grid sizes and an ArticleAbout
 * for an article's source view. The constructor converts the fixed dp gaps to pixels once, while
 * the screen width sits in a lazy value that is first computed on the first getScreenWidth call.
 */
package com.welbevel.cangjingge.biz.ask.source;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.databinding.DialogArticleAboutSourceBinding;
import com.welbevel.cangjingge.entity.article.ArticleAbout;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.ContextIntProvider;
import unnamed.DpUtils;

public final class ArticleAboutSourceDialog
    extends BottomSheetDialog {

  public final int spanCount = 2;
  public final int gap;
  public final int extraGap;
  public final int totalGap;
  public final Lazy screenWidth;

  public DialogArticleAboutSourceBinding binding;
  public ArticleAbout about = new ArticleAbout();

  public ArticleAboutSourceDialog(
      Context context) {
    super(context, R.style.BottomSheetDialog);
    gap = DpUtils.dp(10);
    screenWidth = LazyKt.lazy(
        new ContextIntProvider(context, 0));
    extraGap = DpUtils.dp(27);
    // Each dp amount is converted to pixels on its own before the two pixel values are added.
    totalGap = gap + extraGap;
  }

  public final int getScreenWidth() {
    return ((Number) screenWidth.getValue()).intValue();
  }
}
