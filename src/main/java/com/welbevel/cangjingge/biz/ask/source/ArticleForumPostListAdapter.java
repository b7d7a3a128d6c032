/*
 * Binds forum posts into fixed-width cards for a multi-column list. On each bind the card width
 * comes from the screen width and the margins, spacing and span count given to the constructor,
 * and then the icon, title, text and source are filled from the post.
 */
package com.welbevel.cangjingge.biz.ask.source;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.entity.article.ArticleForumPost;

import java.util.List;

import unnamed.AppUtils;
import unnamed.ViewUtils;

public final class ArticleForumPostListAdapter
    extends BaseQuickAdapter<ArticleForumPost, BaseViewHolder> {
  public final int spanCount;
  public final int spacing;
  public final int leftMargin;
  public final int rightMargin;

  public ArticleForumPostListAdapter(
      int spanCount,
      int spacing,
      int leftMargin,
      int rightMargin,
      List list) {
    super(R.layout.item_article_forum_post, list);
    this.spanCount = spanCount;
    this.spacing = spacing;
    this.leftMargin = leftMargin;
    this.rightMargin = rightMargin;
  }

  @Override
  public final void convert(
      BaseViewHolder holder,
      ArticleForumPost item) {
    View containerView = holder.getView(R.id.containerView);
    TextView titleTV = holder.getView(R.id.titleTV);
    TextView contentTV = holder.getView(R.id.contentTV);
    TextView sourceTV = holder.getView(R.id.sourceTV);
    AppCompatImageView iconIV = holder.getView(R.id.iconIV);
    ViewGroup.LayoutParams containerViewParams = containerView.getLayoutParams();
    // Integer division drops any remainder. For example, a 1080 px screen, margins of 30 and 30,
    // spacing 20 and two columns give (1080 - 30 - 30 - 40) / 2 = 490.
    int itemWidth =
        (AppUtils.getScreenWidth() - rightMargin - leftMargin - this.spacing * this.spanCount)
            / this.spanCount;
    containerViewParams.width = itemWidth;
    // The width is written back on every bind because view holders are reused across items.
    containerView.setLayoutParams(containerViewParams);
    ViewUtils.loadImage(iconIV, item.getSourceIcon(), null, 58);
    titleTV.setText(item.getTitle());
    contentTV.setText(item.getText());
    sourceTV.setText(item.getSource());
  }
}
