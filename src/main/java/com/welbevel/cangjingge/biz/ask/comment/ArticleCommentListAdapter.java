/*
 * Binds each ArticleComment into an item_article_comment row: avatar, name, a type suffix coloured
 * by CommentType, like state, accept marker, time, and a nested RecyclerView of replies.
 * Implementing LoadMoreModule gives the adapter a load-more module that its owner configures. Row
 * clicks go through listener objects that carry the adapter, the comment and the holder. Those
 * listeners reach the owner's four Function2 callbacks, which start out null until the owner
 * assigns them. Replies are cut to the first two unless the comment is expanded.
 */
package com.welbevel.cangjingge.biz.ask.comment;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.entity.article.ArticleComment;
import com.welbevel.cangjingge.entity.article.ArticleCommentReply;
import com.welbevel.cangjingge.entity.article.CommentType;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import unnamed.ViewUtils;
import unnamed.CommentClickListener;
import unnamed.ClickHandler2;
import unnamed.ReplyListClickListener;

public final class ArticleCommentListAdapter extends BaseQuickAdapter<ArticleComment, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Passed on to every nested reply adapter.
     */
    public final String articleId;
    /**
     * These four callbacks stay null until the owner sets them.
     */
    public Function2 onReplyAction;
    public Function2 onLikeAction;
    public Function2 onReportAction;
    public Function2 onExpandAction;

    public ArticleCommentListAdapter(String articleId,
                                     List<ArticleComment> data) {
        super(R.layout.item_article_comment, data);
        this.articleId = articleId;
    }

    @Override
    public final void convert(BaseViewHolder holder, ArticleComment comment) {
        // Loads the avatar and falls back to the default avatar image.
        ViewUtils.loadImage(
                holder.getView(R.id.mUserIconIv),
                comment.getAvatarUrl(),
                R.mipmap.img_avatar_default,
                60
        );
        holder.setText(R.id.mUserNameTv, comment.getNickname());

        TextView commentTypeSuffixTv = holder.getView(R.id.mCommentTypeTV);
        CommentType commentType = comment.getCommentType();
        // CommentType supplies both the suffix text and its colour resource.
        commentTypeSuffixTv.setText(commentType.getCommentSuffixText());
        commentTypeSuffixTv.setTextColor(commentTypeSuffixTv.getContext().getColor(commentType.getColor()));
        holder.setText(R.id.mCommentTv, comment.getText());
        holder.setText(R.id.mLikeCountTv, String.valueOf(comment.getLikeCount()));

        ImageView likeIcon = holder.getView(R.id.mLikeIv);
        // The like icon is tinted theme_main when liked and text_light otherwise.
        likeIcon.setImageTintList(
                ColorStateList.valueOf(ContextCompat.getColor(
                        likeIcon.getContext(),
                        comment.getLiked() ? R.color.theme_main : R.color.text_light
                ))
        );
        // Like uses CommentClickListener case 1 and reply uses case 0, which is the opposite of
        // the numbering in the reply adapter.
        likeIcon.setOnClickListener(new CommentClickListener(this, comment, holder, 1));

        TextView suffixArrowTv = holder.getView(R.id.mAcceptArrowTV);
        // 未被采纳时隐藏采纳标记
        boolean isAccepted = comment.getAccepted();
        // setGone(view, true) hides the view, so the accept marker shows only on accepted
        // comments.
        ViewUtils.setGone(suffixArrowTv, !isAccepted);
        // ADD comments get their own marker shape; every other type shares the correction shape.
        if (comment.getCommentType() == CommentType.ADD) {
            suffixArrowTv.setBackgroundResource(R.drawable.shape_comment_add_accept_arrow);
        } else {
            suffixArrowTv.setBackgroundResource(R.drawable.shape_comment_correct_accept_arrow);
        }
        holder.setText(R.id.mTimeTV, comment.getUpdateTimeText());

        TextView replyBtn = holder.getView(R.id.mReplyTv);
        replyBtn.setOnClickListener(new CommentClickListener(this, comment, holder, 0));

        View reportBtn = holder.getView(R.id.mReportBtn);
        reportBtn.setOnClickListener(new ClickHandler2(reportBtn, this, 0, comment));

        List<ArticleCommentReply> commentReplies = comment.getReplies();
        // A null reply list is treated as empty, so a comment without replies hides the nested
        // list.
        if (commentReplies == null) {
            commentReplies = new ArrayList<>();
        }
        View expendContainerView = holder.getView(R.id.mExpandContainer); // 折叠回复列表头布局

        // With 5 replies and the comment not expanded, only replies 0 and 1 are shown and the
        // expand header appears. With 2 or fewer, or once expanded, all replies show and the
        // header is hidden.
        if (comment.isReplyExpend() || commentReplies.size() <= 2) {
            ViewUtils.setGone(expendContainerView, true);
        } else {
            // subList is a view backed by the comment's own list, not a copy.
            commentReplies = commentReplies.subList(0, 2); // 折叠则只显示2个回复
            ViewUtils.setVisible(expendContainerView, true);
            expendContainerView.setOnClickListener(new CommentClickListener(comment, this, holder));
        }

        RecyclerView replyRecyclerView = holder.getView(R.id.mReplyList); // 回复列表

        ViewUtils.setGone(replyRecyclerView, commentReplies.isEmpty()); // 如果为空，则不显示回复列表

        // A new layout manager and reply adapter are built on every bind, including when a row is
        // recycled.
        replyRecyclerView.setLayoutManager(new LinearLayoutManager(replyRecyclerView.getContext()));
        ArticleCommentReplyListAdapter replyAdapter = new ArticleCommentReplyListAdapter(articleId, commentReplies);
        // Reply callbacks also get the parent comment and holder, so an action on a reply can be
        // tied back to its comment row.
        replyAdapter.onReplyAction = new ReplyListClickListener(this, comment, holder, 0);
        replyAdapter.onLikeAction = new ReplyListClickListener(this, comment, holder, 1);
        replyRecyclerView.setAdapter(replyAdapter);
    }
}
