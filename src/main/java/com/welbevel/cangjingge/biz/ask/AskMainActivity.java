/*
 * Hosts the ask screen, which swaps one of three fragments into mFragmentContainer: an article
 * detail, a generation detail or an error page. initView reads the game JSON and the search text
 * from the intent, wires the three header views, and subscribes to six view-model LiveData
 * streams, each with its own numbered handler. initData shows an article at once when an
 * article_id extra is present, and otherwise starts a coroutine load. Both detail methods reset
 * the view model before replacing the fragment. showGenerateDetail also needs a logged-in session
 * and the game and searchText values that initView stored.
 */
package com.welbevel.cangjingge.biz.ask;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.base.BaseActivity;
import com.welbevel.cangjingge.biz.login.LoginActivity;
import com.welbevel.cangjingge.databinding.ActivityAskMainBinding;
import com.welbevel.cangjingge.entity.search.Game;

import kotlin.Pair;
import kotlin.text.StringsKt;

import unnamed.AskMainClickListener;
import unnamed.FunctionObserver;
import unnamed.AskMainActionHandler;
import unnamed.UserSession;
import unnamed.LoadAskMainLambda;
import unnamed.CoroutineLauncher;

public final class AskMainActivity extends BaseActivity<ActivityAskMainBinding, AskArticleViewModel> {

    /**
     * Returned by getScreenName as this screen's name.
     */
    public final String pageTitle = "搜攻略主体页";
    /**
     * Stays null when the game_id extra is missing or is not valid Game JSON. showGenerateDetail
     * serializes it back, so a null game reaches the fragment as the JSON text "null".
     */
    public Game game;

    /**
     * Set in initView from the searchText extra. It is shown in the header and sent as
     * generate_title when generating.
     */
    public String searchText = "";

    @Override
    public final String getScreenName() {
        return pageTitle;
    }

    @Override
    public final ActivityAskMainBinding inflateBinding() {
        // Inflated with no parent. The root must be a LinearLayout, because it is cast to one
        // below.
        View view = getLayoutInflater().inflate(R.layout.activity_ask_main, null, false);
        int viewId = R.id.mFragmentContainer;
        // Each required child is looked up in turn, and viewId always holds the ID tried last, so
        // a failure names the first missing view. mFragmentContainer only has to exist; it is not
        // stored in the binding.
        if (ViewBindings.findChildViewById(view, viewId) != null) {
            viewId = R.id.mHomeIV;
            AppCompatImageView mHomeIV = ViewBindings.findChildViewById(view, viewId);
            if (mHomeIV != null) {
                viewId = R.id.mMenuIV;
                AppCompatImageView mMenuIV = ViewBindings.findChildViewById(view, viewId);
                if (mMenuIV != null) {
                    viewId = R.id.mSearchLayout;
                    LinearLayout mSearchLayout = ViewBindings.findChildViewById(view, viewId);
                    if (mSearchLayout != null) {
                        viewId = R.id.mSearchTitleTV;
                        TextView mSearchTitleTV = ViewBindings.findChildViewById(view, viewId);
                        if (mSearchTitleTV != null) {
                            return new ActivityAskMainBinding((LinearLayout) view, mHomeIV, mMenuIV, mSearchLayout,
                                    mSearchTitleTV);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        String articleId = getIntent().getStringExtra("article_id");
        // A null, empty or whitespace-only ID, such as "  ", counts as absent and falls through to
        // the coroutine load.
        if (articleId != null && !StringsKt.isBlank(articleId)) {
            // 带有文章ID，直接显示文章详情
            showArticleDetail(articleId);
        } else {
            // The load runs in a coroutine launched with this activity, and LoadAskMainLambda
            // holds a reference to the activity.
            CoroutineLauncher.launch(this, null, new LoadAskMainLambda(this, null), 3);
        }
    }

    @Override
    public final void initView() {
        try {
            // Gson returns null for a null string, and malformed JSON throws, which the catch also
            // turns into null.
            game = new Gson().fromJson(getIntent().getStringExtra("game_id"), Game.class);
        } catch (Exception e) {
            game = null;
        }

        String searchText = getIntent().getStringExtra("searchText");
        // A missing extra becomes an empty title rather than null.
        if (searchText == null) {
            searchText = "";
        }
        this.searchText = searchText;

        // The three header views share one listener class; only the int argument differs, and it
        // selects the action.
        getBinding().mHomeIV.setOnClickListener(new AskMainClickListener(this, 0));

        getBinding().mSearchLayout.setOnClickListener(new AskMainClickListener(this, 1));

        getBinding().mMenuIV.setOnClickListener(new AskMainClickListener(this, 2));

        getBinding().mSearchTitleTV.setText(this.searchText);

        // Each stream gets its own handler number (1 to 6 across these lines), so one handler
        // class serves every event kind.
        getViewModel().chosenArticle.observe(this, new FunctionObserver(2, new AskMainActionHandler(this, 1)));
        getViewModel().menuRequest.observe(this, new FunctionObserver(2, new AskMainActionHandler(this, 2)));
        getViewModel().errorMessage.observe(this, new FunctionObserver(2, new AskMainActionHandler(this, 3)));
        getViewModel().articleDetail.observe(this, new FunctionObserver(2, new AskMainActionHandler(this, 4)));
        getViewModel().regenerateArticleId.observe(this, new FunctionObserver(2, new AskMainActionHandler(this, 5)));
        getViewModel().generateRequest.observe(this, new FunctionObserver(2, new AskMainActionHandler(this, 6)));
    }

    /**
     * The article header's "···" asks for the options menu: it opens the article menu, as mMenuIV does.
     */
    @Override
    public void openOptionsMenu() {
        new AskMainClickListener(this, 2).onClick(getBinding().mMenuIV);
    }

    public final void showArticleDetail(String articleId) {
        // Clears view-model state before the new fragment is attached, so it does not start with
        // data from the previous one.
        getViewModel().reset();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction trans = fragmentManager.beginTransaction();

        Pair[] args = {new Pair("detail_type", "detail_type_article"),
                new Pair("article_id", articleId)};
        // replace removes whatever fragment is in the container. The bundle tells
        // ArticleDetailFragment to load the article with this ID.
        trans.replace(R.id.mFragmentContainer, ArticleDetailFragment.class, BundleKt.bundleOf(args), null);
        // Lets the FragmentManager optimise this replace together with other pending transactions.
        trans.setReorderingAllowed(true);
        // commit only schedules the transaction, so the fragment is not attached yet when this
        // method returns.
        trans.commit();
    }

    public final void showGenerateDetail() {
        // Generation needs a session. Without one, login opens instead and nothing is swapped.
        if (UserSession.isLoggedIn()) {
            getViewModel().reset();

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction trans = fragmentManager.beginTransaction();

            Pair[] args = new Pair[3];
            args[0] = new Pair("detail_type", "detail_type_generate");
            // A null game is sent as the string "null".
            args[1] = new Pair("game", new Gson().toJson(game));
            args[2] = new Pair("generate_title", searchText);
            trans.replace(R.id.mFragmentContainer, ArticleDetailFragment.class, BundleKt.bundleOf(args), null);
            trans.setReorderingAllowed(true);
            trans.commit();
        } else {
            // 如果未登录，先去登录
            Intent intent = new Intent(AskMainActivity.this, LoginActivity.class);
            startActivity(intent);

            // Closes this screen, so backing out of login does not return here.
            finish();
        }
    }


    public final void showError(String errorMsg, boolean isSensitive) {
        // INVISIBLE hides the menu icon but keeps its space in the header.
        getBinding().mMenuIV.setVisibility(View.INVISIBLE);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction trans = fragmentManager.beginTransaction();
        Pair[] args = new Pair[2];
        // The sensitivity flag and the message travel to AskErrorFragment as bundle arguments.
        args[0] = new Pair("is_sensitive", isSensitive);
        args[1] = new Pair("error", errorMsg);
        trans.replace(R.id.mFragmentContainer, AskErrorFragment.class, BundleKt.bundleOf(args), null);
        trans.setReorderingAllowed(true);
        trans.commit();
    }
}
