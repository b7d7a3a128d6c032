/*
 * Shows an article's comments in a bottom sheet that opens expanded to the full screen height. It
 * gets AskArticleViewModel through ViewModelLazy, whose store, factory and extras come from
 * producer objects built with this fragment. It binds its views by hand and builds the comment
 * adapter over the list held in the view model's commentList. Scrolling to the end asks the view
 * model for more comments. Observers on commentList and commentCount update the sheet when the
 * view model's data changes. The dialog is a CoroutineScope backed by its own MainSupervisorScope.
 * binding is set in onCreateView and cleared in onDestroyView.
 */
package com.welbevel.cangjingge.biz.ask.comment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.biz.ask.AskArticleViewModel;
import com.welbevel.cangjingge.databinding.DialogArticleCommentListBinding;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;

import unnamed.AppUtils;
import unnamed.FunctionObserver;
import unnamed.ViewModelStoreProducer;
import unnamed.CommentsExtrasProducer;
import unnamed.ViewModelFactoryProducer;
import unnamed.UserSession;
import unnamed.ViewUtils;
import unnamed.BackgroundTask;
import unnamed.CommentActionHandler;
import unnamed.CommentsObserver;
import unnamed.DialogClickListener;
import unnamed.CommentActionFunction;
import unnamed.MainSupervisorScope;

public final class ArticleCommentsDialog extends BottomSheetDialogFragment implements CoroutineScope {

    /**
     * Provides the coroutine context for coroutines launched with this dialog as their scope.
     */
    public final MainSupervisorScope coroutineHolder = new MainSupervisorScope();
    /**
     * Valid only between onCreateView and onDestroyView; it is null outside that window.
     */
    public DialogArticleCommentListBinding binding;
    public ArticleCommentListAdapter commentAdapter;
    /**
     * The view model is created or fetched on the first getViewModel call, not when the dialog is
     * built.
     */
    public final Lazy viewModelDelegate = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(AskArticleViewModel.class),
            new ViewModelStoreProducer(this),
            new ViewModelFactoryProducer(this),
            new CommentsExtrasProducer(this)
    );
    /**
     * The article ID is computed by BackgroundTask on first access and then cached for later
     * calls.
     */
    public final Lazy articleIdDelegate = LazyKt.lazy(new BackgroundTask(0, this));

    public final String getArticleId() {
        return (String) articleIdDelegate.getValue();
    }

    public final AskArticleViewModel getViewModel() {
        return (AskArticleViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return coroutineHolder.coroutineContext;
    }

    @Override
    public final int getTheme() {
        return R.style.RoundTopBottomSheetDialogTheme;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The behavior is adjusted only when the superclass returns a BottomSheetDialog; otherwise
        // the dialog is returned unchanged.
        BottomSheetDialog bottomSheet = (dialog instanceof BottomSheetDialog) ? (BottomSheetDialog) dialog : null;

        if (bottomSheet != null) {
            BottomSheetBehavior<?> behavior = bottomSheet.getBehavior();
            // Opens the sheet expanded, and a peek height equal to the screen height keeps it from
            // resting half open.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            int screenHeight = AppUtils.getScreenHeight();
            behavior.setPeekHeight(screenHeight);
        }
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_article_comment_list, container, false);
        // viewId tracks the last lookup, so the exception names the first required view that is
        // missing.
        int viewId = R.id.mAvatarIV;
        ImageFilterView mAvatarIV = ViewBindings.findChildViewById(view, viewId);
        if (mAvatarIV != null) {
            viewId = R.id.mBottomBarWriteView;
            LinearLayout mBottomBarWriteView = ViewBindings.findChildViewById(view, viewId);
            if (mBottomBarWriteView != null) {
                viewId = R.id.mCloseView;
                FrameLayout mCloseView = ViewBindings.findChildViewById(view, viewId);
                if (mCloseView != null) {
                    viewId = R.id.mCommentNumTV;
                    TextView mCommentNumTV = ViewBindings.findChildViewById(view, viewId);
                    if (mCommentNumTV != null) {
                        viewId = R.id.mCommentsRV;
                        RecyclerView mCommentsRV = ViewBindings.findChildViewById(view, viewId);
                        if (mCommentsRV != null) {
                            LinearLayout root = (LinearLayout) view;
                            binding = new DialogArticleCommentListBinding(root, mAvatarIV, mBottomBarWriteView,
                                    mCloseView, mCommentNumTV, mCommentsRV);
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view tree, so later access to binding fails fast.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.mCloseView.setOnClickListener(new DialogClickListener(this, 0));

        RecyclerView mCommentsRV = binding.mCommentsRV;
        // Tells the RecyclerView that adapter changes do not resize the list view itself.
        mCommentsRV.setHasFixedSize(true);
        mCommentsRV.setLayoutManager(new LinearLayoutManager(mCommentsRV.getContext()));
        // The adapter is given whatever commentList.getList() returns at this moment, as its data.
        commentAdapter = new ArticleCommentListAdapter(getArticleId(), getViewModel().commentList.getList());
        BaseLoadMoreModule loadHelper = commentAdapter.getLoadMoreModule();
        // Each load-more request reloads through the view model with this dialog's article ID and
        // true.
        loadHelper.setOnLoadMoreListener(() -> getViewModel().loadComments(getArticleId(), true));
        // Load-more stays off until this call.
        loadHelper.setEnableLoadMore(true);

        // Reply and like use CommentActionHandler cases 1 and 2; report and expand use
        // CommentActionFunction cases 0 and 1.
        commentAdapter.onReplyAction = new CommentActionHandler(this, 1);
        commentAdapter.onLikeAction = new CommentActionHandler(this, 2);
        commentAdapter.onReportAction = new CommentActionFunction(this, 0);
        commentAdapter.onExpandAction = new CommentActionFunction(this, 1);

        mCommentsRV.setAdapter(commentAdapter);
        binding.mBottomBarWriteView.setOnClickListener(new DialogClickListener(this, 1));

        // 评论输入框设置头像
        ViewUtils.loadImage(
                binding.mAvatarIV,
                UserSession.userInfo.getAvatarUrl(),
                R.mipmap.img_avatar_default,
                60
        );
        // The list observer and the count observer share one class and are told apart by case 0
        // and case 1.
        getViewModel().commentList.observe(this, new FunctionObserver(0,
                new CommentsObserver(this, 0)));
        getViewModel().commentCount.observe(this, new FunctionObserver(0, new CommentsObserver(this, 1)));
    }
}
