/*
 * Shows external links tied to an article in an in-app WebView, with back, forward, close and menu
 * buttons and a title bar. inflateBinding builds the view binding, and initView reads every view
 * through getBinding, so it depends on that binding already existing. initView wires the buttons,
 * sets the title from the "title" intent extra, and configures the WebView: viewport, JavaScript,
 * storage, cookies, theme-driven darkening and debugging. It then loads the URL that lazyUrl
 * computes on first access. onDestroy destroys the WebView after the superclass teardown.
 */
package com.welbevel.cangjingge.biz.common;

import android.content.res.Configuration;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.base.BaseActivity;
import com.welbevel.cangjingge.base.BaseViewModel;
import com.welbevel.cangjingge.databinding.ActivityArticleWebViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import unnamed.ActivityWebViewClient;
import unnamed.AppEnvironment;
import unnamed.AppUtils;
import unnamed.ArticleClickListener;
import unnamed.BackgroundTask;
import unnamed.ThemeManager;

public final class ArticleWebViewActivity extends BaseActivity<ActivityArticleWebViewBinding, BaseViewModel> {

    /**
     * Screen name returned by getScreenName.
     */
    public final String title = "文章相关外链Web页";
    public final Lazy lazyUrl;
    public boolean pageLoaded;

    public ArticleWebViewActivity() {
        // The initializer runs only on the first getValue, which happens at the end of initView,
        // so the URL is not computed while the activity is being constructed.
        this.lazyUrl = LazyKt.lazy(new BackgroundTask(2, this));
    }

    @Override
    public final String getScreenName() {
        return this.title;
    }

    @Override
    public final ActivityArticleWebViewBinding inflateBinding() {
        // Binds the inflated layout, failing on the first missing view.
        View view = this.getLayoutInflater().inflate(R.layout.activity_article_web_view, null, false);
        // id always holds the last ID looked up, so after any failed lookup it names exactly the
        // view that was missing.
        int id = R.id.mBackBtn;
        AppCompatImageView backBtn = ViewBindings.findChildViewById(view, id);
        if (backBtn != null) {
            id = R.id.mCloseBtn;
            AppCompatImageView closeBtn = ViewBindings.findChildViewById(view, id);
            if (closeBtn != null) {
                id = R.id.mForwardBtn;
                AppCompatImageView forwardBtn = ViewBindings.findChildViewById(view, id);
                if (forwardBtn != null) {
                    id = R.id.mMenuBtn;
                    AppCompatImageView menuBtn = ViewBindings.findChildViewById(view, id);
                    if (menuBtn != null) {
                        id = R.id.mTitleTv;
                        TextView titleTv = ViewBindings.findChildViewById(view, id);
                        if (titleTv != null) {
                            id = R.id.mWebView;
                            WebView webView = ViewBindings.findChildViewById(view, id);
                            if (webView != null) {
                                // The layout's root view must be a LinearLayout, otherwise this
                                // cast throws ClassCastException.
                                return new ActivityArticleWebViewBinding((LinearLayout) view, backBtn, closeBtn,
                                        forwardBtn, menuBtn, titleTv, webView);
                            }
                        }
                    }
                }
            }
        }
        // Example: if mForwardBtn is absent, id still equals R.id.mForwardBtn, and the message
        // carries its full "package:type/entry" resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.getBinding().mWebView.destroy();
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        // One listener class serves all four buttons, and the second argument (0 to 3) selects
        // which action each button gets.
        this.getBinding().mCloseBtn.setOnClickListener(new ArticleClickListener(this, 0));
        this.getBinding().mMenuBtn.setOnClickListener(new ArticleClickListener(this, 1));
        this.getBinding().mBackBtn.setOnClickListener(new ArticleClickListener(this, 2));
        this.getBinding().mForwardBtn.setOnClickListener(new ArticleClickListener(this, 3));
        // With no "title" extra, the title text from the layout stays unchanged.
        String title = this.getIntent().getStringExtra("title");
        if (title != null) {
            this.getBinding().mTitleTv.setText(title);
        }

        WebView webView = this.getBinding().mWebView;
        // Wide viewport together with overview mode lays pages out at their declared viewport
        // width and zooms out to fit the screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // On WebView versions without algorithmic darkening this block is skipped and pages render
        // with default colours.
        if (WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
            WebSettings webSettings = webView.getSettings();
            // Night mode is read from the application's configuration, not from this activity's.
            int uiMode = AppUtils.getApplication().getResources().getConfiguration().uiMode;
            int ordinal = ThemeManager.currentTheme.ordinal();
            boolean enable;
            // 0: follow the system night mode, 1: never darken, 2: always darken
            if (ordinal != 0) {
                if (ordinal == 1) {
                    enable = false;
                } else {
                    if (ordinal != 2) {
                        // Any theme ordinal above 2 throws here, so a new theme constant needs its
                        // own branch.
                        throw new NoWhenBranchMatchedException();
                    }
                    enable = true;
                }
            } else if ((uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
                enable = false;
            } else {
                enable = true;
            }
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(webSettings, enable);
        }

        // CookieManager is a process-wide singleton, so accepting cookies here affects every
        // WebView in the app. Third-party cookies are enabled only for this WebView.
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        // This static setting applies to all WebViews in the process and turns remote debugging on
        // only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled(AppEnvironment.isDebuggable());
        // The client is set before loadUrl so that the first navigation already goes through it.
        webView.setWebViewClient(new ActivityWebViewClient(this, 0));
        // This call is the first read of lazyUrl and triggers its initializer; the result is cast
        // to String.
        webView.loadUrl((String) this.lazyUrl.getValue());
    }
}
