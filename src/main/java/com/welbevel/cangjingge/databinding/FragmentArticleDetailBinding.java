/*
 * Turns an inflated article detail layout into one object holding every child view the fragment
 * needs. inflate creates the view tree and, when asked, attaches it to the parent, then hands it
 * to bind. bind looks up each required id, stops at the first one that is absent, and calls the
 * positional constructor. That constructor only stores the references. The nested skeleton view is
 * wrapped in its own binding during bind, so the skeleton root is reached through mSkeletonView.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.base.widget.SNRecyclerView;

/**
 * View references for the article detail fragment layout. Every field is final and set once, in
 * the constructor. mSkeletonView is a nested binding whose root is a single LinearLayout.
 * Several fields use SNRecyclerView rather than a plain RecyclerView, so callers can rely on that
 * subtype.
 */
public final class FragmentArticleDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed root to ConstraintLayout, so a layout with any
     * other root type fails there.
     */
    public final ConstraintLayout rootView;
    public final ImageFilterView gameIV;
    public final TextView mBottomBarCommentNumTV;
    public final LinearLayout mBottomBar;
    public final LinearLayout mAppLogoView;
    public final TextView gameNameTV;
    public final LinearLayout mEmptyLayout;
    public final ImageFilterView mAvatarIV;
    public final LinearLayout mBottomBarWriteView;
    /**
     * When the binding is built through bind, this field and commentCount refer to one TextView,
     * so text set through either field shows in the same place.
     */
    public final TextView mCommentNumTV;
    public final ConstraintLayout mBottomBarVideosView;
    public final AppCompatImageView mBottomBarVideoIV1;
    public final AppCompatImageView mBottomBarVideoIV2;
    public final ConstraintLayout mBottomBarCommentsView;
    public final LinearLayout mForumView;
    public final TextView mContentTV;
    public final SNRecyclerView mStrategyRV;
    public final LinearLayout mStrategyView;
    public final TextView mLoadingTV;
    public final MaterialCardView mFloatingButton;
    public final SNRecyclerView mCommentsRV;
    public final LinearLayout mCommentsView;
    public final TextView mTimeTV;
    public final FrameLayout mMenuView;
    public final NestedScrollView mScrollView;
    public final LayoutArticleSkeletonBinding mSkeletonView;
    public final SNRecyclerView mVideoRV;
    public final LinearLayout mAboutView;
    public final TextView mTitleTV;
    /**
     * The same TextView as mCommentNumTV when built through bind.
     */
    public final TextView commentCount;
    public final CardView mVideoItem1;
    public final CardView mVideoItem2;
    public final SNRecyclerView mForumRV;
    public final LinearLayout mVideoView;

    /**
     * Arguments are positional and many share a type: nine LinearLayouts, eight TextViews, three
     * ConstraintLayouts and four SNRecyclerViews. Swapping two arguments of the same type still
     * compiles but wires the wrong view to a field. Any caller must pass them in exactly this
     * order.
     */
    public FragmentArticleDetailBinding(ConstraintLayout rootView, ImageFilterView gameIV, TextView mBottomBarCommentNumTV,
            LinearLayout mBottomBar, LinearLayout mAppLogoView, TextView gameNameTV, LinearLayout mEmptyLayout,
            ImageFilterView mAvatarIV, LinearLayout mBottomBarWriteView, TextView mCommentNumTV, ConstraintLayout mBottomBarVideosView,
            AppCompatImageView mBottomBarVideoIV1, AppCompatImageView mBottomBarVideoIV2, ConstraintLayout mBottomBarCommentsView,
            LinearLayout mForumView, TextView mContentTV, SNRecyclerView mStrategyRV, LinearLayout mStrategyView,
            TextView mLoadingTV, MaterialCardView mFloatingButton, SNRecyclerView mCommentsRV, LinearLayout mCommentsView,
            TextView mTimeTV, FrameLayout mMenuView, NestedScrollView mScrollView,
            LayoutArticleSkeletonBinding mSkeletonView, SNRecyclerView mVideoRV, LinearLayout mAboutView,
            TextView mTitleTV, TextView commentCount, CardView mVideoItem1, CardView mVideoItem2,
            SNRecyclerView mForumRV, LinearLayout mVideoView) {
        // The constructor does no null checks. Only bind guarantees that every argument was found,
        // so code that calls the constructor directly must check its own views.
        this.rootView = rootView;
        this.gameIV = gameIV;
        this.mBottomBarCommentNumTV = mBottomBarCommentNumTV;
        this.mBottomBar = mBottomBar;
        this.mAppLogoView = mAppLogoView;
        this.gameNameTV = gameNameTV;
        this.mEmptyLayout = mEmptyLayout;
        this.mAvatarIV = mAvatarIV;
        this.mBottomBarWriteView = mBottomBarWriteView;
        this.mCommentNumTV = mCommentNumTV;
        this.mBottomBarVideosView = mBottomBarVideosView;
        this.mBottomBarVideoIV1 = mBottomBarVideoIV1;
        this.mBottomBarVideoIV2 = mBottomBarVideoIV2;
        this.mBottomBarCommentsView = mBottomBarCommentsView;
        this.mForumView = mForumView;
        this.mContentTV = mContentTV;
        this.mStrategyRV = mStrategyRV;
        this.mStrategyView = mStrategyView;
        this.mLoadingTV = mLoadingTV;
        this.mFloatingButton = mFloatingButton;
        this.mCommentsRV = mCommentsRV;
        this.mCommentsView = mCommentsView;
        this.mTimeTV = mTimeTV;
        this.mMenuView = mMenuView;
        this.mScrollView = mScrollView;
        this.mSkeletonView = mSkeletonView;
        this.mVideoRV = mVideoRV;
        this.mAboutView = mAboutView;
        this.mTitleTV = mTitleTV;
        this.commentCount = commentCount;
        this.mVideoItem1 = mVideoItem1;
        this.mVideoItem2 = mVideoItem2;
        this.mForumRV = mForumRV;
        this.mVideoView = mVideoView;
    }

    @Override
    public final View getRoot() {
        // This is the view a fragment returns from onCreateView. It is the same object that
        // inflate produced and that bind searched.
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it. With a null
     * parent and false, the root is returned unattached and without LayoutParams.
     */
    public static FragmentArticleDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false, so inflate returns the layout root itself and
        // not the parent. parent, when given, only supplies LayoutParams for that root.
        View root = inflater.inflate(R.layout.fragment_article_detail, parent, false);
        if (attachToParent) {
            // Attached before bind runs. bind searches only the root's own subtree, so attaching
            // first does not change what it finds.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in alphabetical id order, not constructor order. Only the first absent id is
     * reported, so fixing one missing view can reveal another.
     */
    public static FragmentArticleDetailBinding bind(View rootView) {
        // id names the view being looked up, so the exception below names the one that is missing.
        int id;
        missingId:
        {
            // findChildViewById is generic and takes its return type from the variable. A view of
            // a different class at an id therefore throws ClassCastException at the assignment,
            // not the missing-view exception.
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
            // Declared as SNRecyclerView, so the view at mCommentsRV in the layout must be that
            // subclass. The same holds for mForumRV, mStrategyRV and mVideoRV.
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
            // Looked up as a plain View because its binding is built separately on the next line.
            View mSkeletonView = ViewBindings.findChildViewById(rootView, id);
            if (mSkeletonView == null) {
                break missingId;
            }
            // Already checked for null just above. LayoutArticleSkeletonBinding.bind casts it to
            // LinearLayout, so a skeleton with any other root type fails there with
            // ClassCastException.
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
            // Arguments in the constructor's order; mCommentNumTV fills two fields.
            return new FragmentArticleDetailBinding((ConstraintLayout) rootView,
                    gameIV,
                    mBottomBarCommentNumTV,
                    mBottomBar,
                    mAppLogoView,
                    gameNameTV,
                    mEmptyLayout,
                    mAvatarIV,
                    mBottomBarWriteView,
                    mCommentNumTV,
                    mBottomBarVideosView,
                    mBottomBarVideoIV1,
                    mBottomBarVideoIV2,
                    mBottomBarCommentsView,
                    mForumView,
                    mContentTV,
                    mStrategyRV,
                    mStrategyView,
                    mLoadingTV,
                    mFloatingButton,
                    mCommentsRV,
                    mCommentsView,
                    mTimeTV,
                    mMenuView,
                    mScrollView,
                    binding_mSkeletonView,  // mSkeletonView
                    mVideoRV,
                    mAboutView,
                    mTitleTV,
                    mCommentNumTV,          // commentCount
                    mVideoItem1,
                    mVideoItem2,
                    mForumRV,
                    mVideoView);
        }
        // id still names the failed lookup. For example, if only mVideoView is missing, the
        // message ends with that view's resource name in the package:id/name form that
        // getResourceName returns. An id with no resource entry would raise
        // Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
