/*
 * Shows a paged article list on a user profile: on the user's own profile it is the collection
 * tab, otherwise the search-history tab. reloadArticles resets pageNum to 1, empties the adapter
 * and launches a LoadArticlesTask. handleArticleResponse creates the adapter on the first response
 * and appends later pages to it, keeping load-more and the empty view in step. On the collection
 * tab each response also refreshes gameList and the view model's filter games, and
 * deleteArticleItem keeps that list, the filter and the selected game consistent when an article
 * is removed. initData observes the view model's gameFilter and tab, and a collection-updated
 * event can trigger a reload.
 */
package com.welbevel.cangjingge.biz.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.base.BaseFragment;
import com.welbevel.cangjingge.databinding.FragmentUserProfileArticlesBinding;
import com.welbevel.cangjingge.entity.article.ArticleListItem;
import com.welbevel.cangjingge.entity.article.ArticleListResponse;
import com.welbevel.cangjingge.entity.event.CollectionUpdatedEvent;
import com.welbevel.cangjingge.entity.search.Game;
import com.welbevel.cangjingge.entity.user.UserProfileTab;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ArticleClickHandler;
import unnamed.ArticlesLazyInitializer;
import unnamed.CollectionUtilsKt;
import unnamed.CoroutineLauncher;
import unnamed.FunctionObserver;
import unnamed.GameIdFilter;
import unnamed.LoadArticlesTask;
import unnamed.MultiTypeListener;
import unnamed.CreationExtrasProducer;
import unnamed.ViewModelFactoryProducer;
import unnamed.ViewModelStoreProducer;
import unnamed.UserProfileCallback;
import unnamed.UserProfileRefreshListener;
import unnamed.ViewUtils;

public final class UserProfileArticlesFragment extends BaseFragment<FragmentUserProfileArticlesBinding> {

    /**
     * Resolved through ViewModelLazy on first use, from the store, factory and creation-extras
     * producers built with this fragment.
     */
    public final Lazy viewModelLazy;
    /**
     * Computed once by ArticlesLazyInitializer on first access and then cached, so isSelfProfile
     * gives the same answer for the fragment's life.
     */
    public final Lazy isSelfProfileLazy;
    public UserProfileArticlesAdapter articlesAdapter;

    public Game currentGame;
    public ArrayList<Game> gameList;
    public boolean hasLoaded;
    public final String pageName;
    public int pageNum;

    public UserProfileArticlesFragment() {
        pageName = "我的收藏/搜索历史";
        pageNum = 1;
        viewModelLazy = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(UserProfileViewModel.class),
                new ViewModelStoreProducer(this), new ViewModelFactoryProducer(this),
                new CreationExtrasProducer(this));
        isSelfProfileLazy = LazyKt.lazy(new ArticlesLazyInitializer(this, 0));
    }

    public final UserProfileViewModel getViewModel() {
        return (UserProfileViewModel) viewModelLazy.getValue();
    }

    public final boolean isSelfProfile() {
        return (Boolean) isSelfProfileLazy.getValue();
    }

    /**
     * Own profile: true on the COLLECTION tab; someone else's profile: true on the SEARCH_HISTORY
     * tab. So another user's SEARCH_HISTORY tab counts as the collection case, and its responses
     * update the game filter.
     */
    public final boolean isCollectionTab() {
        return isSelfProfile()
                ? getViewModel().tab.getValue() == UserProfileTab.COLLECTION
                : getViewModel().tab.getValue() == UserProfileTab.SEARCH_HISTORY;
    }

    @Override
    public final FragmentUserProfileArticlesBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_user_profile_articles, container, false);
        int id = R.id.mContentList;
        RecyclerView contentList = ViewBindings.findChildViewById(view, id);
        if (contentList != null) {
            id = R.id.mEmptyView;
            LinearLayout emptyView = ViewBindings.findChildViewById(view, id);
            if (emptyView != null) {
                id = R.id.mSwipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, id);
                if (swipeRefreshLayout != null) {
                    id = R.id.mTitleTv;
                    if (ViewBindings.findChildViewById(view, id) != null) {
                        // The root is cast to ConstraintLayout; mTitleTv must exist but is not
                        // kept in the binding.
                        return new FragmentUserProfileArticlesBinding((ConstraintLayout) view, contentList, emptyView,
                                swipeRefreshLayout);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final String getPageName() {
        return pageName;
    }

    @Override
    public final void initData() {
        LiveData gameFilter = getViewModel().gameFilter;
        UserProfileCallback gameFilterCallback = new UserProfileCallback(this, 0);
        gameFilter.observe(this, new FunctionObserver(3, gameFilterCallback));
        LiveData tab = getViewModel().tab;
        UserProfileCallback tabCallback = new UserProfileCallback(this, 1);
        tab.observe(this, new FunctionObserver(3, tabCallback));
    }

    @Override
    public final void initView() {
        RecyclerView contentList = getBinding().mContentList;
        // UserProfileRefreshListener is set here for pull-to-refresh and is also the type later
        // set as the adapter's load-more listener.
        contentList.setHasFixedSize(true);
        contentList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        getBinding().mSwipeRefreshLayout
                .setOnRefreshListener(new UserProfileRefreshListener(this));
    }

    public final void reloadArticles(boolean showLoading) {
        if (showLoading) {
            getBinding().mSwipeRefreshLayout.setRefreshing(true);
        }
        pageNum = 1;
        UserProfileArticlesAdapter adapter = articlesAdapter;
        if (adapter != null) {
            // The adapter's list is emptied before the request because handleArticleResponse
            // appends to an existing adapter's data; without this, the first page would land after
            // the old rows.
            adapter.getData().clear();
            adapter.setList(adapter.getData());
        }
        CoroutineLauncher.launch(this, null, new LoadArticlesTask(this), 3);
    }

    public static final void handleArticleResponse(UserProfileArticlesFragment fragment, ArticleListResponse response) {
        // Stops the pull-to-refresh spinner whether or not reloadArticles turned it on.
        fragment.getBinding().mSwipeRefreshLayout.setRefreshing(false);
        // The tab has been loaded once: a later game choice reloads it, a later tab select does not.
        fragment.hasLoaded = true;
        List<ArticleListItem> articleList = response.getList();
        // A null list is treated as empty, so the adapter is still created and the empty state
        // still applied.
        if (articleList == null) {
            articleList = new ArrayList<>();
        }
        if (fragment.isCollectionTab()) {
            List<Game> responseGames = response.getGameList();
            // A copy of the response games is kept, or null when the response has none, and it is
            // passed to the view model even when null.
            fragment.gameList = responseGames != null ? CollectionUtilsKt.toArrayList(responseGames) : null;
            fragment.getViewModel().setFilterGames(fragment.gameList);
        }
        if (fragment.articlesAdapter == null) {
            // The first response's list becomes the adapter's data directly, so later pages are
            // appended to that same list.
            UserProfileArticlesAdapter adapter = new UserProfileArticlesAdapter(R.layout.item_user_profile_comment, articleList);
            BaseLoadMoreModule loadMore = adapter.getLoadMoreModule();
            loadMore.setOnLoadMoreListener(new UserProfileRefreshListener(fragment));
            loadMore.setEnableLoadMore(true);
            adapter.setOnItemClickListener(new MultiTypeListener(10, adapter));
            adapter.setOnItemLongClickListener(new ArticleClickHandler(4, fragment, adapter));
            fragment.articlesAdapter = adapter;
            fragment.getBinding().mContentList.setAdapter(fragment.articlesAdapter);
        } else {
            UserProfileArticlesAdapter adapter = fragment.articlesAdapter;
            adapter.getData().addAll(articleList);
            adapter.notifyDataSetChanged();
        }
        if (fragment.articlesAdapter != null) {
            UserProfileArticlesAdapter adapter = fragment.articlesAdapter;
            // On every response, load-more is re-enabled and the current load completed; when
            // hasNext is false it ends in the no-more state and is disabled, and deleteArticleItem
            // reads that flag.
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreComplete();
            if (!response.getHasNext()) {
                adapter.getLoadMoreModule().loadMoreEnd(false);
                adapter.getLoadMoreModule().setEnableLoadMore(false);
            }
            // The empty view's gone flag follows whether the adapter holds any items.
            ViewUtils.setGone(fragment.getBinding().mEmptyView,
                    !adapter.getData().isEmpty());
        }
    }

    public static final void deleteArticleItem(UserProfileArticlesFragment fragment, UserProfileArticlesAdapter adapter, int pos) {
        // While further pages can still be loaded, reload the whole list instead of removing locally
        if (adapter.getLoadMoreModule().isEnableLoadMore()) {
            // The count below only sees loaded rows, so while pages remain unloaded it could not
            // tell whether the game still has articles.
            fragment.reloadArticles(true);
            return;
        }
        // pos must be a valid index in the adapter data; the game id is read before removal so it
        // can be matched against the remaining items.
        int gameId = ((ArticleListItem) adapter.getData().get(pos)).getGame().getId();
        adapter.getData().remove(pos);
        adapter.notifyItemRemoved(pos);
        ViewUtils.setGone(fragment.getBinding().mEmptyView,
                !adapter.getData().isEmpty());
        int gameCount = 0;
        for (ArticleListItem item : adapter.getData()) {
            // Counts the remaining items of the same game; the check only throws if the count
            // wraps past Integer.MAX_VALUE. For example, deleting one of two articles of game 7
            // leaves a count of 1 and returns with the filter unchanged.
            if (item.getGame().getId() == gameId && ++gameCount < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        if (gameCount != 0) {
            return;
        }
        // The last article of this game is gone, so drop the game from the filter list
        ArrayList<Game> gameList = fragment.gameList;
        if (gameList != null) {
            CollectionUtilsKt.removeAllWhere(gameList, new GameIdFilter(gameId, 0));
        }
        // setFilterGames is called even when gameList is null.
        fragment.getViewModel().setFilterGames(gameList);
        Game selectedGame = fragment.currentGame;
        // Example: if the deleted article was the last one for game 7, game 7 is dropped from
        // gameList and the shorter list is sent to the view model; if currentGame also has id 7,
        // gameFilter is then set to null.
        boolean selectedGameDeleted = selectedGame != null && selectedGame.getId() == gameId;
        if (!selectedGameDeleted) {
            return;
        }
        fragment.getViewModel().gameFilter.setValue(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCollectionUpdated(CollectionUpdatedEvent event) {
        // Only the own profile reloads, and events marked as coming from UserProfile are ignored,
        // so only changes made elsewhere cause a reload here, without the spinner.
        if (isSelfProfile() && event.getFrom() != CollectionUpdatedEvent.From.UserProfile) {
            reloadArticles(false);
        }
    }
}
