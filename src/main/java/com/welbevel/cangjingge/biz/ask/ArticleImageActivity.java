/*
 * Full-screen image preview. Four lazy values are each built by an ArticleImageLazyInitializer
 * with its own index, and initView reads them. inflateBinding resolves the four required child
 * views. initView then places the close button below the status bar, shows or hides the source
 * strip, and loads the image URL into a zoomable PhotoView. The close button, source strip and
 * photo each get an ArticleImageClickListener, told apart by an index. finish adds a fade
 * transition on close.
 */
package com.welbevel.cangjingge.biz.ask;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.base.BaseActivity;
import com.welbevel.cangjingge.base.BaseViewModel;
import com.welbevel.cangjingge.databinding.ActivityArticleImageBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.ArticleImageClickListener;
import unnamed.ArticleImageLazyInitializer;
import unnamed.ViewUtils;

/**
 * 大图预览页
 */
public final class ArticleImageActivity extends BaseActivity<ActivityArticleImageBinding, BaseViewModel> {

    public final Lazy imageUrlLazy;

    public final Lazy sourceTextLazy;

    public final Lazy extraTextLazy;

    public final Lazy fallbackSourceTextLazy;

    public final String title = "\u67e5\u770b\u56fe\u7247\u9875";

    public final boolean swipeBackEnabled = true;

    public ArticleImageActivity() {
        super();
        // Each Lazy is only built here. Its initializer runs on the first getValue in initView,
        // after the activity exists, and the result is cached for any later read.
        this.imageUrlLazy = LazyKt.lazy(new ArticleImageLazyInitializer(this, 0));
        this.sourceTextLazy = LazyKt.lazy(new ArticleImageLazyInitializer(this, 1));
        this.extraTextLazy = LazyKt.lazy(new ArticleImageLazyInitializer(this, 2));
        this.fallbackSourceTextLazy = LazyKt.lazy(new ArticleImageLazyInitializer(this, 3));
    }

    @Override
    public final void finish() {
        super.finish();
        // The transition override has to follow finish directly to replace the default exit
        // animation with a fade.
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public final String getScreenName() {
        return this.title;
    }

    @Override
    public final boolean shouldSkipWindowInsets() {
        // The field is a final true, so this hook always answers true for this screen.
        return this.swipeBackEnabled;
    }

    @Override
    public final ActivityArticleImageBinding inflateBinding() {
        // Ids are checked in order, and id always holds the last one looked up, so the exception
        // names the first missing view. For example, with mCloseIV present but mPhotoView absent,
        // the message carries the resource name of mPhotoView.
        View rootView = this.getLayoutInflater().inflate(R.layout.activity_article_image, null, false);
        // 关闭按钮
        int id = R.id.mCloseIV;
        AppCompatImageView closeIV = ViewBindings.findChildViewById(rootView, id);
        if (closeIV != null) {
            // 大图预览区域
            id = R.id.mPhotoView;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView != null) {
                // 来源文字
                id = R.id.mSourceTV;
                TextView sourceTV = ViewBindings.findChildViewById(rootView, id);
                if (sourceTV != null) {
                    // 来源区域
                    id = R.id.mSourceView;
                    LinearLayout sourceView = ViewBindings.findChildViewById(rootView, id);
                    if (sourceView != null) {
                        return new ActivityArticleImageBinding(
                                (ConstraintLayout) rootView,
                                closeIV,
                                photoView,
                                sourceTV,
                                sourceView
                        );
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // 设置状态栏为黑色
        this.getWindow().setStatusBarColor(this.getColor(android.R.color.black));
        // 调整顶部边距以适应状态栏高度
        View mCloseIV = this.getBinding().mCloseIV;
        ViewGroup.LayoutParams layoutParams = mCloseIV.getLayoutParams();
        // The top margin is set only when the close button's params are ConstraintLayout params;
        // otherwise the margin stays as the layout defines it. requestLayout below makes a changed
        // margin take effect.
        ConstraintLayout.LayoutParams constraintParams = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams: null;
        if (constraintParams != null) {
            constraintParams.topMargin = Resources.getSystem().getDimensionPixelSize(
                    Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            );
        }
        mCloseIV.requestLayout();
        mCloseIV.setOnClickListener(new ArticleImageClickListener(this, 0));

        // 按来源是否为空设置来源区域显隐
        View mSourceView = this.getBinding().mSourceView;
        Lazy fallbackSourceText = this.fallbackSourceTextLazy;
        // Visibility is decided by the fallback text alone, not by the primary source text read
        // below.
        ViewUtils.setGone(mSourceView, TextUtils.isEmpty((String) fallbackSourceText.getValue()));

        // 展示来源文字
        TextView mSourceTV = this.getBinding().mSourceTV;
        String sourceText = (String) this.sourceTextLazy.getValue();
        // The label shows the primary source text and uses the fallback value only when the
        // primary is null or empty; with source null and fallback "B" it shows "B".
        mSourceTV.setText(TextUtils.isEmpty(sourceText) ? (String) fallbackSourceText.getValue(): sourceText);
        mSourceView.setOnClickListener(new ArticleImageClickListener(this, 1));

        // 展示图片区域
        PhotoView mPhotoView = this.getBinding().mPhotoView;
        mPhotoView.setOnClickListener(new ArticleImageClickListener(this, 2));
        String imageUrl = (String) this.imageUrlLazy.getValue();
        // PhotoView handles pinch zoom on its own; the URL comes from the cached lazy value.
        ViewUtils.loadImage(mPhotoView, imageUrl, null, 62);
    }

    @Override
    public final void initData() {
    }
}
