/*
 * Shows the user's comments tab on the profile screen: a pull-to-refresh list backed by
 * UserProfileCommentsAdapter, plus an empty view. It reads the game filter and the selected tab
 * from UserProfileViewModel through two lifecycle-bound observers. Full reloads go through
 * loadComments, which resets paging to page 1, empties the list and starts LoadCommentsTask. The
 * EventBus handler calls loadComments whenever a UserCommentUpdatedEvent arrives.
 */
package com.welbevel.cangjingge.biz.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.base.BaseFragment;
import com.welbevel.cangjingge.databinding.FragmentUserProfileCommentsBinding;
import com.welbevel.cangjingge.entity.event.UserCommentUpdatedEvent;
import com.welbevel.cangjingge.entity.search.Game;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CoroutineLauncher;
import unnamed.CreationExtrasProducer;
import unnamed.FragmentCallback;
import unnamed.FunctionObserver;
import unnamed.LoadCommentsTask;
import unnamed.RefreshCallback;
import unnamed.ViewModelFactoryProducer;
import unnamed.ViewModelStoreProducer;

public final class UserProfileCommentsFragment extends BaseFragment<FragmentUserProfileCommentsBinding> {
    /**
     * Created in the constructor but resolved only on the first getViewModel call. That call has
     * to come after the fragment is attached, so the store and factory producers have a host to
     * work from.
     */
    public final Lazy viewModelLazy;
    public final String title = "我的评论";
    public Game filterGame;
    /**
     * Stays null until assigned; loadComments skips clearing while it is null.
     */
    public UserProfileCommentsAdapter adapter;
    /**
     * The page to fetch next; loadComments sets it back to 1 before each full reload.
     */
    public int page = 1;
    public boolean isLoading;
    public ArrayList dataList;

    public UserProfileCommentsFragment() {
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserProfileViewModel.class),
                new ViewModelStoreProducer(this), new ViewModelFactoryProducer(this), new CreationExtrasProducer(this));
    }

    @Override
    public final String getPageName() {
        return title;
    }

    @Override
    public final FragmentUserProfileCommentsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_user_profile_comments, container, false);
        int id;
        missingId:
        {
            id = R.id.mContentList;
            RecyclerView contentList = ViewBindings.findChildViewById(view, id);
            if (contentList == null) {
                break missingId;
            }
            id = R.id.mEmptyView;
            LinearLayout emptyView = ViewBindings.findChildViewById(view, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.mSwipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.mTitleTv;
            if (ViewBindings.<TextView>findChildViewById(view, id) == null) {
                break missingId;
            }
            return new FragmentUserProfileCommentsBinding((ConstraintLayout) view, contentList, emptyView, swipeRefreshLayout);
        }
        // getResourceName turns the numeric id into its package:type/name form for the error
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // Both observers use this fragment as lifecycle owner. They deliver only while it is
        // started and are removed when it is destroyed.
        getViewModel().gameFilter.observe(this, new FunctionObserver(4, new FragmentCallback(this, 0)));
        getViewModel().tab.observe(this, new FunctionObserver(4, new FragmentCallback(this, 1)));
    }

    @Override
    public final void initView() {
        RecyclerView contentList = getBinding().mContentList;
        // The list's own size does not depend on its content, so item changes do not force the
        // RecyclerView to re-measure itself.
        contentList.setHasFixedSize(true);
        contentList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        getBinding().mSwipeRefreshLayout.setOnRefreshListener(new RefreshCallback(this));
    }

    public final UserProfileViewModel getViewModel() {
        return (UserProfileViewModel) viewModelLazy.getValue();
    }

    /**
     * Full reload: shows the refresh spinner, rewinds to page 1 and empties the adapter so stale
     * rows disappear at once, then launches LoadCommentsTask.
     */
    public final void loadComments(boolean showLoading) {
        if (showLoading) getBinding().mSwipeRefreshLayout.setRefreshing(true);
        getBinding().mSwipeRefreshLayout.setRefreshing(true);
        page = 1;
        UserProfileCommentsAdapter userProfileCommentsAdapter = adapter;
        if (userProfileCommentsAdapter != null) {
            // Clearing the backing list alone does not notify the RecyclerView. Handing the list
            // back to setList makes the adapter redraw as empty.
            userProfileCommentsAdapter.getData().clear();
            userProfileCommentsAdapter.setList(userProfileCommentsAdapter.getData());
        }
        CoroutineLauncher.launch(this, null, new LoadCommentsTask(this), 3);
    }

    /**
     * EventBus delivers this on the main thread, so loadComments may touch views. The handler
     * fires only while this fragment is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCommentUpdated(UserCommentUpdatedEvent event) {
        loadComments(false);
    }


}
