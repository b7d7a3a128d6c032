/*
 * Lists earlier questions related to the current search. The article list comes from articlesLazy,
 * built by a BackgroundTask, and feeds both the found-count text and an AskArticleListAdapter in a
 * vertical RecyclerView. The AskArticleViewModel is obtained lazily through ViewModelLazy, with
 * store, factory and creation-extras producers bound to this fragment. Clicks on the generate area
 * go to a DialogButtonClickListener, and item clicks go to an ArticleClickHandler that receives
 * the adapter and the fragment.
 */
package com.welbevel.cangjingge.biz.ask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.base.BaseFragment;
import com.welbevel.cangjingge.databinding.FragmentAskArticleListBinding;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.ArticleClickHandler;
import unnamed.BackgroundTask;
import unnamed.DialogButtonClickListener;
import unnamed.CreationExtrasProducer;
import unnamed.ViewModelFactoryProducer;
import unnamed.ViewModelStoreProducer;

/**
 * 文章列表页
 */
public final class AskArticleListFragment extends BaseFragment<FragmentAskArticleListBinding> {

    public final String title;

    public final Lazy viewModelLazy;

    public final Lazy articlesLazy;

    public AskArticleListFragment() {
        super();
        this.title = "\u641c\u653b\u7565 \u76f8\u5173\u5386\u53f2\u95ee\u9898\u5217\u8868";

        // ViewModelLazy creates or fetches the AskArticleViewModel on first access, from the store
        // and factory the producers supply at that time, and then caches it.
        this.viewModelLazy = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(AskArticleViewModel.class),
            new ViewModelStoreProducer(this),
            new ViewModelFactoryProducer(this),
            new CreationExtrasProducer(this)
        );

        this.articlesLazy = LazyKt.lazy(new BackgroundTask(3, this));
    }

    @Override
    public final String getPageName() {
        return this.title;
    }

    @Override
    public final FragmentAskArticleListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // All five views must be present. id tracks the last lookup, so a missing view is named in
        // the exception. generateTV and logoIV are checked, though the binding keeps only the root
        // LinearLayout and the other three views.
        View rootView = inflater.inflate(R.layout.fragment_ask_article_list, container, false);
        // 生成相关历史问题
        int id = R.id.generateTV;
        TextView generateTV = ViewBindings.findChildViewById(rootView, id);
        if (generateTV != null) {
            // logo
            id = R.id.logoIV;
            AppCompatImageView logoIV = ViewBindings.findChildViewById(rootView, id);
            if (logoIV != null) {
                // 找到xx个相关历史问题
                id = R.id.mFoundArticlesTV;
                TextView foundArticlesTV = ViewBindings.findChildViewById(rootView, id);
                if (foundArticlesTV != null) {
                    // 生成相关历史问题布局
                    id = R.id.mGenerateLayout;
                    ConstraintLayout generateLayout = ViewBindings.findChildViewById(rootView, id);
                    if (generateLayout != null) {
                        // 历史问题列表
                        id = R.id.mQuestionRV;
                        RecyclerView questionRV = ViewBindings.findChildViewById(rootView, id);
                        if (questionRV != null) {
                            return new FragmentAskArticleListBinding(
                                    (LinearLayout) rootView, foundArticlesTV, generateLayout, questionRV);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // 找到xx个相关历史问题
        TextView mFoundArticlesTV = this.getBinding().mFoundArticlesTV;
        Lazy articles = this.articlesLazy;
        // The article list is computed once by the lazy and reused for the adapter below; with 5
        // articles, the template is formatted with 5.
        mFoundArticlesTV.setText(this.getString(R.string.found_relative_articles_template, ((List) articles.getValue()).size()));

        // 生成布局点击
        this.getBinding().mGenerateLayout.setOnClickListener(new DialogButtonClickListener(1, this));

        // 历史文章列表
        RecyclerView mQuestionRV = this.getBinding().mQuestionRV;
        // 子项尺寸固定，开启后可避免重复测量
        mQuestionRV.setHasFixedSize(true);
        Context context = mQuestionRV.getContext();
        // 线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Without a layout manager RecyclerView lays out no rows, so it is set before the adapter
        // is attached.
        mQuestionRV.setLayoutManager(layoutManager);
        // 历史列表Adapter
        List articleList = (List) articles.getValue();
        // A null list fails here with an exception before any adapter is built.
        Intrinsics.checkNotNullParameter(articleList, "list");
        BaseQuickAdapter adapter = new AskArticleListAdapter(
                R.layout.item_ask_question_article,
                articleList
        );
        adapter.setOnItemClickListener(new ArticleClickHandler(2, adapter, this));
        // Adapter与列表绑定
        mQuestionRV.setAdapter(adapter);
    }

    @Override
    public final void initData() {
    }
}
