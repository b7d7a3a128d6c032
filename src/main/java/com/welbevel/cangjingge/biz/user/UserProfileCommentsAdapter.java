/*
 * Renders each of the user's comments as one list row. A row shows the game icon, the article
 * title, a description, a like count and a formatted update time. The description joins a styled
 * type prefix with the comment text. Because the adapter implements LoadMoreModule, it gets the
 * library's load-more support for paging.
 */
package com.welbevel.cangjingge.biz.user;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.entity.user.UserComment;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import unnamed.AppUtils;
import unnamed.ResourceUtils;
import unnamed.ViewUtils;

/**
 * 个人中心（评论tab）
 */
public final class UserProfileCommentsAdapter extends BaseQuickAdapter<UserComment, BaseViewHolder> implements LoadMoreModule {
    public UserProfileCommentsAdapter(int layoutResId, List<UserComment> data) {
        super(layoutResId, data);
    }

    /**
     * Runs once for each bound row. Views are looked up by id on the holder, so the layout passed
     * to the constructor must contain all five ids.
     */
    @Override
    public final void convert(BaseViewHolder holder, UserComment item) {
        AppCompatImageView gameIV = holder.getView(R.id.gameIV);
        TextView articleTitleTV = holder.getView(R.id.articleTitleTV);
        TextView descTV = holder.getView(R.id.descTV);
        TextView likeTV = holder.getView(R.id.likeTV);
        TextView timeTV = holder.getView(R.id.timeTV);
        ViewUtils.loadImage(gameIV, item.getGameIconUrl(), R.drawable.ic_game_icon_placeholder, 60);
        articleTitleTV.setText(item.getArticleTitle());
        String prefix = item.getCommentType().getCommentPrefixText();
        String commentText = item.getText();
        // The prefix comes from the comment's type and is placed in front of the text, so one
        // TextView shows both. Its length marks where the styles switch.
        String descText = prefix + commentText;
        SpannableString content = new SpannableString(descText);
        int prefixLen = prefix.length();
        // Spans split at prefixLen. With a 3-character prefix and 5-character text, range 0–3 gets
        // the type's colour in bold and range 3–8 gets text_deep in normal weight.
        // EXCLUSIVE_EXCLUSIVE keeps a span from growing when text is inserted at its edges.
        content.setSpan(new ForegroundColorSpan(getContext().getColor(item.getCommentType().getColor())), 0, prefixLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new StyleSpan(Typeface.BOLD), 0, prefixLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.text_deep)), prefixLen, descText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new StyleSpan(Typeface.NORMAL), prefixLen, descText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        descTV.setText(content);
        likeTV.setText(ResourceUtils.getString(R.string.like_count, item.getLikeCount()));
        timeTV.setText(AppUtils.formatDateTime(item.getUpdateTime()));
    }
}
