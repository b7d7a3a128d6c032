/*
 * A bottom sheet dialog for a sentence's cited sources. It holds a pixel gap converted from 10dp,
 * a lazily computed padding, a view binding and a list of sentences that starts empty.
 */
package com.welbevel.cangjingge.biz.ask.source;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.databinding.DialogSentenceCiteSourceBinding;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.ContextIntProvider;
import unnamed.DpUtils;

public final class SentenceCiteSourceDialog
    extends BottomSheetDialog {

  public final int gap;
  public final Lazy lazyPadding;

  public DialogSentenceCiteSourceBinding binding;
  public ArrayList sentences = new ArrayList<>();

  public SentenceCiteSourceDialog(
      Context context) {
    super(context, R.style.BottomSheetDialog);
    gap = DpUtils.dp(10);
    // Nothing is computed here, because the provider runs only on the first getValue call on
    // lazyPadding.
    lazyPadding = LazyKt.lazy(
        new ContextIntProvider(context, 2));
  }
}
