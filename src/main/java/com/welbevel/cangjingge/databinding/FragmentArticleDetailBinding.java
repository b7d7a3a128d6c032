package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.welbevel.cangjingge.base.widget.SNRecyclerView;

/**
 * View references for the article detail fragment layout. Every field is final and set once, in
 * the constructor. skeletonBinding is a nested binding whose root is a single LinearLayout.
 * Several fields use SNRecyclerView rather than a plain RecyclerView, so callers can rely on that
 * subtype.
 */
public final class FragmentArticleDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageFilterView avatarImage;
    public final TextView authorText;
    public final LinearLayout actionLayout;
    public final LinearLayout contentLayout;
    public final TextView contentText;
    public final LinearLayout emptyLayout;
    public final ImageFilterView coverImage;
    public final LinearLayout tagLayout;
    public final TextView dateText;
    public final ConstraintLayout bottomLayout;
    public final AppCompatImageView backButton;
    public final AppCompatImageView shareButton;
    public final ConstraintLayout infoLayout;
    public final LinearLayout loadingLayout;
    public final TextView countText;
    public final RecyclerView questionList;
    public final LinearLayout questionLayout;
    public final TextView errorText;
    public final MaterialCardView cardView;
    public final SNRecyclerView commentList;
    public final LinearLayout footerLayout;
    public final TextView questionTitle;
    public final FrameLayout container;
    public final NestedScrollView scrollView;
    public final LayoutArticleSkeletonBinding skeletonBinding;
    public final SNRecyclerView videoList;
    public final LinearLayout headerLayout;
    public final TextView content;
    public final TextView commentCount;
    public final CardView firstCard;
    public final CardView secondCard;
    public final SNRecyclerView relatedList;
    public final LinearLayout sectionLayout;

    /**
     * Arguments are positional and many share a type: nine LinearLayouts, seven TextViews, three
     * ConstraintLayouts and three SNRecyclerViews. Swapping two arguments of the same type still
     * compiles but wires the wrong view to a field. Any caller must pass them in exactly this
     * order.
     */
    public FragmentArticleDetailBinding(ConstraintLayout rootView, ImageFilterView avatarImage, TextView authorText,
            LinearLayout actionLayout, LinearLayout contentLayout, TextView contentText, LinearLayout emptyLayout,
            ImageFilterView coverImage, LinearLayout tagLayout, TextView dateText, ConstraintLayout bottomLayout,
            AppCompatImageView backButton, AppCompatImageView shareButton, ConstraintLayout infoLayout,
            LinearLayout loadingLayout, TextView countText, RecyclerView questionList, LinearLayout questionLayout,
            TextView errorText, MaterialCardView cardView, SNRecyclerView commentList, LinearLayout footerLayout,
            TextView questionTitle, FrameLayout container, NestedScrollView scrollView,
            LayoutArticleSkeletonBinding skeletonBinding, SNRecyclerView videoList, LinearLayout headerLayout,
            TextView content, TextView commentCount, CardView firstCard, CardView secondCard,
            SNRecyclerView relatedList, LinearLayout sectionLayout) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.authorText = authorText;
        this.actionLayout = actionLayout;
        this.contentLayout = contentLayout;
        this.contentText = contentText;
        this.emptyLayout = emptyLayout;
        this.coverImage = coverImage;
        this.tagLayout = tagLayout;
        this.dateText = dateText;
        this.bottomLayout = bottomLayout;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.infoLayout = infoLayout;
        this.loadingLayout = loadingLayout;
        this.countText = countText;
        this.questionList = questionList;
        this.questionLayout = questionLayout;
        this.errorText = errorText;
        this.cardView = cardView;
        this.commentList = commentList;
        this.footerLayout = footerLayout;
        this.questionTitle = questionTitle;
        this.container = container;
        this.scrollView = scrollView;
        this.skeletonBinding = skeletonBinding;
        this.videoList = videoList;
        this.headerLayout = headerLayout;
        this.content = content;
        this.commentCount = commentCount;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.relatedList = relatedList;
        this.sectionLayout = sectionLayout;
    }

    /**
     * Returns the ConstraintLayout passed as rootView, which is the top of the fragment's view
     * tree.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
