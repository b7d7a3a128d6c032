/*
 * Binds article videos into fixed-width cards for a multi-column list. Each bind works out the
 * card width from the screen width, margins, spacing and span count, and derives the cover height
 * from that width. It then loads the cover and source icon and fills the title, summary, date,
 * source, duration and author. The author row is hidden when the author string is empty.
 */
package com.welbevel.cangjingge.biz.ask.source;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.entity.article.ArticleVideo;

import java.util.List;

import unnamed.AppUtils;
import unnamed.ViewUtils;

public final class ArticleVideoListAdapter
    extends BaseQuickAdapter<ArticleVideo, BaseViewHolder> {
  public final int spanCount;
  public final int spacing;
  public final int leftMargin;
  public final int rightMargin;

  public ArticleVideoListAdapter(
      int spanCount,
      int spacing,
      int leftMargin,
      int rightMargin,
      List list) {
    super(R.layout.item_article_video, list);
    this.spanCount = spanCount;
    this.spacing = spacing;
    this.leftMargin = leftMargin;
    this.rightMargin = rightMargin;
  }

  @Override
  public final void convert(
      BaseViewHolder holder,
      ArticleVideo item) {
    View containerView = holder.getView(R.id.containerView);
    AppCompatImageView coverIV = holder.getView(R.id.coverIV);
    TextView titleTV = holder.getView(R.id.titleTV);
    TextView contentTV = holder.getView(R.id.contentTV);
    TextView timeTV = holder.getView(R.id.timeTV);
    TextView dateTV = holder.getView(R.id.dateTV);
    TextView sourceTV = holder.getView(R.id.sourceTV);
    AppCompatImageView iconIV = holder.getView(R.id.iconIV);
    TextView upNameTV = holder.getView(R.id.upNameTV);
    Group upNameGroup = holder.getView(R.id.mUpNameGroup);
    ViewGroup.LayoutParams containerViewParams = containerView.getLayoutParams();
    // Same width rule as the forum post list: the screen width minus both margins and spanCount
    // spacings, divided by spanCount with the remainder dropped.
    containerViewParams.width =
        (AppUtils.getScreenWidth() - rightMargin - leftMargin - this.spacing * spanCount)
            / spanCount;
    // cover height follows the item width at a fixed aspect ratio
    ViewGroup.LayoutParams coverIVParams = coverIV.getLayoutParams();
    // The cast truncates, so a 500 px wide card gives 500 × 0.55757576 ≈ 278.79 and the cover is
    // 278 px tall.
    coverIVParams.height = (int) ((float) containerViewParams.width * 0.55757576f);
    coverIV.setLayoutParams(coverIVParams);
    containerView.setLayoutParams(containerViewParams);
    ViewUtils.loadImage(coverIV, item.getImgUrl(), null, 62);
    ViewUtils.loadImage(iconIV, item.getSourceIcon(), null, 58);
    titleTV.setText(item.getTitle());
    contentTV.setText(item.getFullSummary());
    dateTV.setText(AppUtils.formatDate(Long.valueOf(item.getPublishDate())));
    sourceTV.setText(item.getSource());
    timeTV.setText(item.getDurationText());
    // setGone gets true for an empty author and hides the group. The name is set either way, so a
    // reused holder never keeps an older author's text.
    ViewUtils.setGone(upNameGroup, item.getAuthor().length() == 0);
    upNameTV.setText(item.getAuthor());
  }
}
