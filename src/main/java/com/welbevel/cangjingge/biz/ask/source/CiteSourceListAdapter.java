package com.welbevel.cangjingge.biz.ask.source;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.entity.article.ArticleCitation;

import java.util.List;

import kotlin.text.CharsKt;

import unnamed.ViewUtils;

/**
 * Citations show as full-width cards. The text before the reference, the reference itself and the
 * text after it are joined, each in its own color.
 */
public final class CiteSourceListAdapter
    extends BaseQuickAdapter<ArticleCitation, BaseViewHolder> {

  @Override
  public final void convert(
      BaseViewHolder holder,
      ArticleCitation item) {
    View containerView = holder.getView(R.id.containerView);
    TextView titleTV = holder.getView(R.id.titleTV);
    TextView contentTV = holder.getView(R.id.contentTV);
    TextView sourceTV = holder.getView(R.id.sourceTV);
    AppCompatImageView iconIV = holder.getView(R.id.iconIV);
    ViewGroup.LayoutParams containerViewParams = containerView.getLayoutParams();
    // It is set again on every bind because holders are reused.
    containerViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    containerView.setLayoutParams(containerViewParams);
    ViewUtils.loadImage(iconIV, item.getSourceIcon(), null, 58);
    titleTV.setText(item.getTitle());
    // drop leading whitespace of the text before the reference
    String beforeRef = item.getBeforeRef();
    int length = beforeRef.length();
    int start = 0;
    CharSequence trimmedBeforeRef;
    // Advances start past characters for which CharsKt.isWhitespace is true. An empty string, or one where that
    // holds for every character, yields "". Only the front is trimmed; afterRef is used untouched.
    while (true) {
      if (start >= length) {
        trimmedBeforeRef = "";
        break;
      }
      if (!CharsKt.isWhitespace(beforeRef.charAt(start))) {
        trimmedBeforeRef = beforeRef.subSequence(start, beforeRef.length());
        break;
      }
      start++;
    }
    SpannableStringBuilder content = new SpannableStringBuilder();
    content.append(colorize(R.color.text_medium, trimmedBeforeRef.toString()));
    content.append(colorize(R.color.theme_purple, item.getReference()));
    content.append(colorize(R.color.text_medium, item.getAfterRef()));
    contentTV.setMaxLines(4);
    contentTV.setText(content);
    sourceTV.setText(item.getSource());
  }

  public final SpannableString colorize(
      int color,
      String text) {
    SpannableString colored = new SpannableString(text);
    // Text inserted at either edge is not colored. The
    // span always covers the whole string.
    colored.setSpan(
        new ForegroundColorSpan(getContext().getColor(color)),
        /* start= */0,
        /* end= */text.length(),
        /* flags= */Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return colored;
  }

  public CiteSourceListAdapter(int layoutResId, List list) {
    super(layoutResId, list);
  }
}
