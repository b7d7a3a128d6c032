/*
 * Binds related questions into rows that show the title, comment count and like count, and the
 * adapter starts with no list.
 */
package com.welbevel.cangjingge.biz.ask.source;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.entity.article.ArticleRelativeQuestion;

public final class ArticleRelativeQuestionListAdapter
    extends BaseQuickAdapter<ArticleRelativeQuestion, BaseViewHolder> {

  @Override
  public final void convert(
      BaseViewHolder holder,
      ArticleRelativeQuestion item) {
    TextView titleTV = holder.getView(R.id.titleTV);
    TextView commentCountTV = holder.getView(R.id.commentCountTV);
    TextView likeCountTV = holder.getView(R.id.likeCountTV);
    titleTV.setText(item.getTitle());
    // String.valueOf makes the count show as text, because a bare int passed to TextView.setText
    // would pick the string-resource overload.
    commentCountTV.setText(String.valueOf(item.getCommentCount()));
    likeCountTV.setText(String.valueOf(item.getLikeCount()));
  }

  protected ArticleRelativeQuestionListAdapter() {
    super(R.layout.item_article_relative_question, null);
  }
}
