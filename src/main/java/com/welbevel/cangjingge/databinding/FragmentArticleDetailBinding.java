package com.welbevel.cangjingge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welbevel.cangjingge.R;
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

    // The same views under the names of the layout's ids, as ArticleDetailFragment.kt reads them.
    // Each one is the view already held by one of the fields above (bind() shows which id each
    // field is looked up by).
    public final ImageFilterView gameIV;
    public final TextView gameNameTV;
    public final LinearLayout mAppLogoView;
    public final ImageFilterView mAvatarIV;
    public final ConstraintLayout mBottomBarCommentsView;
    public final ConstraintLayout mBottomBarVideosView;
    public final LinearLayout mBottomBarWriteView;
    public final SNRecyclerView mCommentsRV;
    public final LinearLayout mCommentsView;
    public final TextView mContentTV;
    public final MaterialCardView mFloatingButton;
    public final SNRecyclerView mForumRV;
    public final TextView mLoadingTV;
    public final FrameLayout mMenuView;
    public final NestedScrollView mScrollView;
    public final LayoutArticleSkeletonBinding mSkeletonView;
    public final SNRecyclerView mStrategyRV;
    public final TextView mTitleTV;
    public final CardView mVideoItem1;
    public final CardView mVideoItem2;
    public final SNRecyclerView mVideoRV;
    public final LinearLayout mVideoView;

    // Further names for the same views, as ArticleDetailCallback.kt and ArticleSseEventHandler
    // read them.
    public final TextView titleText;
    public final TextView questionCount;
    public final TextView subtitleText;
    public final LinearLayout videoLayout;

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
        this.gameIV = avatarImage;
        this.gameNameTV = contentText;
        this.mAppLogoView = contentLayout;
        this.mAvatarIV = coverImage;
        this.mBottomBarCommentsView = infoLayout;
        this.mBottomBarVideosView = bottomLayout;
        this.mBottomBarWriteView = tagLayout;
        this.mCommentsRV = commentList;
        this.mCommentsView = footerLayout;
        this.mContentTV = countText;
        this.mFloatingButton = cardView;
        this.mForumRV = relatedList;
        this.mLoadingTV = errorText;
        this.mMenuView = container;
        this.mScrollView = scrollView;
        this.mSkeletonView = skeletonBinding;
        // bind() always passes an SNRecyclerView here.
        this.mStrategyRV = (SNRecyclerView) questionList;
        this.mTitleTV = content;
        this.mVideoItem1 = firstCard;
        this.mVideoItem2 = secondCard;
        this.mVideoRV = videoList;
        this.mVideoView = sectionLayout;
        this.titleText = contentText;
        this.questionCount = content;
        this.subtitleText = questionTitle;
        this.videoLayout = sectionLayout;
    }

    /**
     * Returns the ConstraintLayout passed as rootView, which is the top of the fragment's view
     * tree.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentArticleDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_article_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentArticleDetailBinding bind(View rootView) {
        // id names the view being looked up, so the exception below names the one that is missing.
        int id;
        missingId:
        {
            id = R.id.gameIV;
            ImageFilterView gameIV = ViewBindings.findChildViewById(rootView, id);
            if (gameIV == null) {
                break missingId;
            }
            id = R.id.gameNameTV;
            TextView gameNameTV = ViewBindings.findChildViewById(rootView, id);
            if (gameNameTV == null) {
                break missingId;
            }
            id = R.id.mAboutView;
            LinearLayout mAboutView = ViewBindings.findChildViewById(rootView, id);
            if (mAboutView == null) {
                break missingId;
            }
            id = R.id.mAppLogoView;
            LinearLayout mAppLogoView = ViewBindings.findChildViewById(rootView, id);
            if (mAppLogoView == null) {
                break missingId;
            }
            id = R.id.mAvatarIV;
            ImageFilterView mAvatarIV = ViewBindings.findChildViewById(rootView, id);
            if (mAvatarIV == null) {
                break missingId;
            }
            id = R.id.mBottomBar;
            LinearLayout mBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (mBottomBar == null) {
                break missingId;
            }
            id = R.id.mBottomBarCommentNumTV;
            TextView mBottomBarCommentNumTV = ViewBindings.findChildViewById(rootView, id);
            if (mBottomBarCommentNumTV == null) {
                break missingId;
            }
            id = R.id.mBottomBarCommentsView;
            ConstraintLayout mBottomBarCommentsView = ViewBindings.findChildViewById(rootView, id);
            if (mBottomBarCommentsView == null) {
                break missingId;
            }
            id = R.id.mBottomBarVideoIV1;
            AppCompatImageView mBottomBarVideoIV1 = ViewBindings.findChildViewById(rootView, id);
            if (mBottomBarVideoIV1 == null) {
                break missingId;
            }
            id = R.id.mBottomBarVideoIV2;
            AppCompatImageView mBottomBarVideoIV2 = ViewBindings.findChildViewById(rootView, id);
            if (mBottomBarVideoIV2 == null) {
                break missingId;
            }
            id = R.id.mBottomBarVideosView;
            ConstraintLayout mBottomBarVideosView = ViewBindings.findChildViewById(rootView, id);
            if (mBottomBarVideosView == null) {
                break missingId;
            }
            id = R.id.mBottomBarWriteView;
            LinearLayout mBottomBarWriteView = ViewBindings.findChildViewById(rootView, id);
            if (mBottomBarWriteView == null) {
                break missingId;
            }
            id = R.id.mCommentNumTV;
            TextView mCommentNumTV = ViewBindings.findChildViewById(rootView, id);
            if (mCommentNumTV == null) {
                break missingId;
            }
            id = R.id.mCommentsRV;
            SNRecyclerView mCommentsRV = ViewBindings.findChildViewById(rootView, id);
            if (mCommentsRV == null) {
                break missingId;
            }
            id = R.id.mCommentsView;
            LinearLayout mCommentsView = ViewBindings.findChildViewById(rootView, id);
            if (mCommentsView == null) {
                break missingId;
            }
            id = R.id.mContentTV;
            TextView mContentTV = ViewBindings.findChildViewById(rootView, id);
            if (mContentTV == null) {
                break missingId;
            }
            id = R.id.mEmptyLayout;
            LinearLayout mEmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (mEmptyLayout == null) {
                break missingId;
            }
            id = R.id.mFloatingButton;
            MaterialCardView mFloatingButton = ViewBindings.findChildViewById(rootView, id);
            if (mFloatingButton == null) {
                break missingId;
            }
            id = R.id.mForumRV;
            SNRecyclerView mForumRV = ViewBindings.findChildViewById(rootView, id);
            if (mForumRV == null) {
                break missingId;
            }
            id = R.id.mForumView;
            LinearLayout mForumView = ViewBindings.findChildViewById(rootView, id);
            if (mForumView == null) {
                break missingId;
            }
            id = R.id.mLoadingTV;
            TextView mLoadingTV = ViewBindings.findChildViewById(rootView, id);
            if (mLoadingTV == null) {
                break missingId;
            }
            id = R.id.mMenuView;
            FrameLayout mMenuView = ViewBindings.findChildViewById(rootView, id);
            if (mMenuView == null) {
                break missingId;
            }
            id = R.id.mScrollView;
            NestedScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
            if (mScrollView == null) {
                break missingId;
            }
            id = R.id.mSkeletonView;
            View mSkeletonView = ViewBindings.findChildViewById(rootView, id);
            if (mSkeletonView == null) {
                break missingId;
            }
            LayoutArticleSkeletonBinding binding_mSkeletonView = LayoutArticleSkeletonBinding.bind(mSkeletonView);
            id = R.id.mStrategyRV;
            SNRecyclerView mStrategyRV = ViewBindings.findChildViewById(rootView, id);
            if (mStrategyRV == null) {
                break missingId;
            }
            id = R.id.mStrategyView;
            LinearLayout mStrategyView = ViewBindings.findChildViewById(rootView, id);
            if (mStrategyView == null) {
                break missingId;
            }
            id = R.id.mTimeTV;
            TextView mTimeTV = ViewBindings.findChildViewById(rootView, id);
            if (mTimeTV == null) {
                break missingId;
            }
            id = R.id.mTitleTV;
            TextView mTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (mTitleTV == null) {
                break missingId;
            }
            id = R.id.mVideoItem1;
            CardView mVideoItem1 = ViewBindings.findChildViewById(rootView, id);
            if (mVideoItem1 == null) {
                break missingId;
            }
            id = R.id.mVideoItem2;
            CardView mVideoItem2 = ViewBindings.findChildViewById(rootView, id);
            if (mVideoItem2 == null) {
                break missingId;
            }
            id = R.id.mVideoRV;
            SNRecyclerView mVideoRV = ViewBindings.findChildViewById(rootView, id);
            if (mVideoRV == null) {
                break missingId;
            }
            id = R.id.mVideoView;
            LinearLayout mVideoView = ViewBindings.findChildViewById(rootView, id);
            if (mVideoView == null) {
                break missingId;
            }
            // Arguments in the constructor's order; each comment names the field it fills.
            return new FragmentArticleDetailBinding((ConstraintLayout) rootView,
                    gameIV,                 // avatarImage
                    mBottomBarCommentNumTV, // authorText
                    mBottomBar,             // actionLayout
                    mAppLogoView,           // contentLayout
                    gameNameTV,             // contentText
                    mEmptyLayout,           // emptyLayout
                    mAvatarIV,              // coverImage
                    mBottomBarWriteView,    // tagLayout
                    mCommentNumTV,          // dateText
                    mBottomBarVideosView,   // bottomLayout
                    mBottomBarVideoIV1,     // backButton
                    mBottomBarVideoIV2,     // shareButton
                    mBottomBarCommentsView, // infoLayout
                    mForumView,             // loadingLayout
                    mContentTV,             // countText
                    mStrategyRV,            // questionList
                    mStrategyView,          // questionLayout
                    mLoadingTV,             // errorText
                    mFloatingButton,        // cardView
                    mCommentsRV,            // commentList
                    mCommentsView,          // footerLayout
                    mTimeTV,                // questionTitle
                    mMenuView,              // container
                    mScrollView,            // scrollView
                    binding_mSkeletonView,  // skeletonBinding
                    mVideoRV,               // videoList
                    mAboutView,             // headerLayout
                    mTitleTV,               // content
                    mCommentNumTV,          // commentCount
                    mVideoItem1,            // firstCard
                    mVideoItem2,            // secondCard
                    mForumRV,               // relatedList
                    mVideoView);            // sectionLayout
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
