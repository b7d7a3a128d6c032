/*
 * Handles the detail page's button clicks, and kind picks the action. The actions are: scroll to
 * top, open a chat comment dialog, show the article's about-source bottom sheet, open the comments
 * dialog, or post a menu request to the view model. The about-source branch inflates the sheet and
 * binds its seven views by id, throwing if any is missing. It then fills three horizontal lists
 * (videos, expert guides, forum posts), hides each empty section and caps the sheet's height.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.welbevel.cangjingge.base.widget.AlignLeftPagerSnapHelper;
import com.welbevel.cangjingge.base.widget.GridSpacesItemDecoration;
import com.welbevel.cangjingge.base.widget.LeftRightSpaceItemDecoration;
import com.welbevel.cangjingge.biz.ask.ArticleDetailFragment;
import com.welbevel.cangjingge.biz.ask.comment.ArticleCommentsDialog;
import com.welbevel.cangjingge.biz.ask.source.ArticleAboutSourceDialog;
import com.welbevel.cangjingge.biz.ask.source.ArticleForumPostListAdapter;
import com.welbevel.cangjingge.biz.ask.source.ArticleVideoListAdapter;
import com.welbevel.cangjingge.databinding.DialogArticleAboutSourceBinding;
import com.welbevel.cangjingge.entity.article.ArticleAbout;
import com.welbevel.cangjingge.entity.article.ArticleDetail;
import com.welbevel.cangjingge.entity.article.ArticleForumPost;
import com.welbevel.cangjingge.entity.article.ArticleVideo;
import com.welbevel.cangjingge.entity.article.CommentType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * 文章详情页按钮点击相应监听
 */
public final class ArticleDetailClickListener implements View.OnClickListener {
    /**
     * 0 scroll to top, 1 chat comment, 2 about sources, 3 comments dialog; any other value posts a
     * menu request.
     */
    public final int kind;
    public final ArticleDetailFragment fragment;
    public ArticleDetailClickListener(ArticleDetailFragment fragment,int kind) {
        this.fragment=fragment;
        this.kind=kind;
    }



    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                fragment.getBinding().mScrollView.smoothScrollTo(0, 0);
                break;


            case 1:
                fragment.showWriteCommentDialog(CommentType.CHAT);
                break;

            case 2: {
                ArticleDetail detail = fragment.getDetail();
                // Without a detail or its about data the click does nothing; no dialog is created.
                if (detail == null) {
                    return;
                }
                ArticleAbout aboutSource = detail.getAbout();
                if (aboutSource == null) {
                    return;
                }
                Context context = fragment.requireContext();
                ArticleAboutSourceDialog dialog = new ArticleAboutSourceDialog(context);
                // Inflated with no parent; the root must be a LinearLayout, since the binding
                // casts it below.
                View root = View.inflate(context, com.welbevel.cangjingge.R.layout.dialog_article_about_source, null);
                // a view that cannot be found leaves the block and is reported below
                int id = com.welbevel.cangjingge.R.id.mCloseView;
                bind:
                {
                    FrameLayout closeView = ViewBindings.findChildViewById(root, id);
                    if (closeView == null) {
                        break bind;
                    }
                    // id is reassigned before each lookup, so when a lookup fails it still names
                    // the view that could not be found.
                    id = com.welbevel.cangjingge.R.id.mExpertGuideRV;
                    RecyclerView expertGuideRV = ViewBindings.findChildViewById(root, id);
                    if (expertGuideRV == null) {
                        break bind;
                    }
                    id = com.welbevel.cangjingge.R.id.mExpertGuideView;
                    LinearLayout expertGuideView = ViewBindings.findChildViewById(root, id);
                    if (expertGuideView == null) {
                        break bind;
                    }
                    id = com.welbevel.cangjingge.R.id.mForumRV;
                    RecyclerView forumRV = ViewBindings.findChildViewById(root, id);
                    if (forumRV == null) {
                        break bind;
                    }
                    id = com.welbevel.cangjingge.R.id.mForumView;
                    LinearLayout forumView = ViewBindings.findChildViewById(root, id);
                    if (forumView == null) {
                        break bind;
                    }
                    id = com.welbevel.cangjingge.R.id.mVideoRV;
                    RecyclerView videoRV = ViewBindings.findChildViewById(root, id);
                    if (videoRV == null) {
                        break bind;
                    }
                    id = com.welbevel.cangjingge.R.id.mVideoView;
                    LinearLayout videoView = ViewBindings.findChildViewById(root, id);
                    if (videoView == null) {
                        break bind;
                    }
                    // The binding is built only after all seven views were found, so every field
                    // used below is non-null.
                    dialog.binding = new DialogArticleAboutSourceBinding((LinearLayout) root, closeView, expertGuideRV,
                            expertGuideView, forumRV, forumView, videoRV, videoView);
                    dialog.about = aboutSource;
                    dialog.setContentView(root);
                    // Close-button handler kind 0 receives the dialog.
                    dialog.binding.mCloseView.setOnClickListener(new ViewClickHandler(0, dialog));
                    int screenWidth = dialog.getScreenWidth();
                    int edgeSpacing = dialog.totalGap;
                    int spacing = dialog.gap;
                    // One decoration with gap as item spacing and totalGap at the edges; the same
                    // instance is added to both the expert guide and forum lists.
                    LeftRightSpaceItemDecoration decoration = new LeftRightSpaceItemDecoration(spacing, 0, spacing, 0,
                            spacing, edgeSpacing, 10);

                    List<ArticleVideo> videos = dialog.about.getVideos();
                    // A null list becomes an empty one, so size and isEmpty below are safe and the
                    // section is hidden.
                    List videoItems = videos == null ? new ArrayList<>() : videos;
                    RecyclerView videoList = dialog.binding.mVideoRV;
                    screenWidth = dialog.getScreenWidth();
                    int pageSpacing = dialog.gap;
                    // Snapping aligns items to the left over a width of screen width minus gap.
                    new AlignLeftPagerSnapHelper(screenWidth - pageSpacing).attachToRecyclerView(videoList);
                    videoList.setLayoutManager(new GridLayoutManager(videoList.getContext(),
                            videoItems.size() <= 2 ? 1 : 2, RecyclerView.HORIZONTAL, false));
                    screenWidth = dialog.getScreenWidth();
                    edgeSpacing = dialog.totalGap;
                    spacing = dialog.gap;
                    videoList.addItemDecoration(new GridSpacesItemDecoration(spacing, spacing, spacing, edgeSpacing, 10));
                    // The section is hidden when there are no videos.
                    ViewUtils.setGone(dialog.binding.mVideoView, videoItems.isEmpty());
                    screenWidth = dialog.getScreenWidth();
                    BaseQuickAdapter videoAdapter = new ArticleVideoListAdapter(dialog.spanCount, dialog.gap,
                            dialog.gap, dialog.extraGap, videoItems);
                    // Kind 0 makes a tap dismiss this dialog before opening the video.
                    videoAdapter.setOnItemClickListener(new ArticleClickHandler(0, videoAdapter, dialog));
                    dialog.binding.mVideoRV.setAdapter(videoAdapter);

                    RecyclerView expertGuideList = dialog.binding.mExpertGuideRV;
                    new AlignLeftPagerSnapHelper(dialog.getScreenWidth() - pageSpacing).attachToRecyclerView(expertGuideList);
                    expertGuideList.setLayoutManager(new LinearLayoutManager(expertGuideList.getContext(), RecyclerView.HORIZONTAL, false));
                    expertGuideList.addItemDecoration(decoration);
                    List<ArticleForumPost> strategies = dialog.about.getStrategies();
                    List strategyItems = strategies == null ? new ArrayList<>() : strategies;
                    ViewUtils.setGone(dialog.binding.mExpertGuideView, strategyItems.isEmpty());
                    screenWidth = dialog.getScreenWidth();
                    ArticleForumPostListAdapter strategyAdapter = new ArticleForumPostListAdapter(dialog.spanCount,
                            dialog.gap, dialog.gap, dialog.extraGap, strategyItems);
                    // Strategy posts use ForumPostClickHandler mode 0 and forum posts mode 1, with
                    // the same adapter-then-dialog order.
                    strategyAdapter.setOnItemClickListener(new ForumPostClickHandler(strategyAdapter, dialog, 0));
                    dialog.binding.mExpertGuideRV.setAdapter(strategyAdapter);

                    RecyclerView forumList = dialog.binding.mForumRV;
                    new AlignLeftPagerSnapHelper(dialog.getScreenWidth() - pageSpacing).attachToRecyclerView(forumList);
                    forumList.setLayoutManager(new LinearLayoutManager(forumList.getContext(), RecyclerView.HORIZONTAL, false));
                    forumList.addItemDecoration(decoration);
                    List<ArticleForumPost> forums = dialog.about.getForums();
                    List forumItems = forums == null ? new ArrayList<>() : forums;
                    ViewUtils.setGone(dialog.binding.mForumView, forumItems.isEmpty());
                    screenWidth = dialog.getScreenWidth();
                    ArticleForumPostListAdapter forumAdapter = new ArticleForumPostListAdapter(dialog.spanCount,
                            dialog.gap, dialog.gap, dialog.extraGap, forumItems);
                    forumAdapter.setOnItemClickListener(new ForumPostClickHandler(forumAdapter, dialog, 1));
                    dialog.binding.mForumRV.setAdapter(forumAdapter);

                    Window window = dialog.getWindow();
                    if (window != null) {
                        // The Material bottom sheet container gets a transparent background so the
                        // layout's own background shows.
                        View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
                        if (bottomSheet != null) {
                            bottomSheet.setBackgroundResource(android.R.color.transparent);
                        }
                    }
                    // The sheet opens fully expanded rather than peeking.
                    dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                    int screenHeight = AppUtils.getScreenHeight();
                    // Height is capped at three quarters of the screen; for example, 2400 px gives
                    // 1800 px.
                    dialog.getBehavior().setMaxHeight((int) (screenHeight * 3.0 / 4.0));
                    dialog.setOnDismissListener(new DialogDismissListener());
                    dialog.show();
                    // Returning here is the only way to skip the missing-view exception below.
                    return;
                }
                // The message appends the resource name of the last id tried, which is the view
                // that was missing.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(id)));
            }
            case 3: {
                // The child fragment manager ties the comments dialog to this fragment's
                // lifecycle.
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                String articleId = fragment.articleId;
                // Throws if the fragment has no article id.
                Intrinsics.checkNotNullParameter(articleId, "articleId");
                ArticleCommentsDialog commentsDialog = new ArticleCommentsDialog();
                Bundle bundle = new Bundle();
                // The comments dialog receives the article id under the "article_id" key.
                bundle.putString("article_id", articleId);
                commentsDialog.setArguments(bundle);
                commentsDialog.show(childFragmentManager, "ArticleCommentsDialog");
                break;
            }
            default: {
                // Set then cleared, so observers get a one-shot signal and late observers see
                // null.
                MutableLiveData retryTask = fragment.getViewModel().menuRequest;
                retryTask.setValue(Unit.INSTANCE);
                retryTask.setValue(null);
                break;
            }
        }
    }
}
