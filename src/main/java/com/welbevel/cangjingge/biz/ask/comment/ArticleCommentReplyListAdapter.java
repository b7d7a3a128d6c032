/*
 * Binds each ArticleCommentReply into an item_article_comment_reply row inside a comment's nested
 * list. It shows the avatar, name, "@target text", like count and tint, and time, and wires the
 * like, reply and report buttons. onReplyAction and onLikeAction are left for the parent comment
 * adapter to set.
 */
package com.welbevel.cangjingge.biz.ask.comment;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.entity.article.ArticleCommentReply;

import java.util.List;

import unnamed.ViewUtils;
import unnamed.ClickHandler2;
import unnamed.ReplyListClickListener;
import unnamed.ReplyClickListener;

public final class ArticleCommentReplyListAdapter extends BaseQuickAdapter<ArticleCommentReply, BaseViewHolder> {

    public final String articleId;
    /**
     * Both stay null until ArticleCommentListAdapter assigns them after construction.
     */
    public ReplyListClickListener onReplyAction;
    public ReplyListClickListener onLikeAction;

    public ArticleCommentReplyListAdapter(String articleId, List<ArticleCommentReply> data) {
        super(R.layout.item_article_comment_reply, data);
        this.articleId = articleId;
    }

    @Override
    public final void convert(BaseViewHolder helper, ArticleCommentReply reply) {
        ViewUtils.loadImage(
                helper.getView(R.id.mUserIconIv),
                reply.getAvatarUrl(), R.mipmap.img_avatar_default, 60
        );
        helper.setText(R.id.mUserNameTv, reply.getNickname());
        // A reply with target nickname "Bob" and text "hi" displays as "@Bob hi".
        helper.setText(R.id.mCommentTv, "@" + reply.getReplyToNickname() + " " + reply.getText());

        helper.setText(R.id.mLikeCountTv, String.valueOf(reply.getLikeCount()));
        ImageView likeIconIv = helper.getView(R.id.mLikeIv);
        likeIconIv.setImageTintList(
                ColorStateList.valueOf(
                        ContextCompat.getColor(
                                likeIconIv.getContext(),
                                reply.getLiked() ? R.color.theme_main : R.color.text_light)
                )
        );
        // Here like is ReplyClickListener case 0 and reply is case 1.
        likeIconIv.setOnClickListener(new ReplyClickListener(this, reply, 0));

        helper.setText(R.id.mTimeTV, reply.getCreateTimeText());

        TextView replyBtn = helper.getView(R.id.mReplyTv);
        replyBtn.setOnClickListener(new ReplyClickListener(this, reply, 1));

        View replyReportBtn = helper.getView(R.id.mReportBtn);
        // ClickHandler2 case 1 is used for replies, where the comment adapter uses case 0 for
        // comments.
        replyReportBtn.setOnClickListener(new ClickHandler2(replyReportBtn, this, 1, reply));
    }
}
