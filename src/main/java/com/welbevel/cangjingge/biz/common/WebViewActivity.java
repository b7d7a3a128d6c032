/*
 * Shows an arbitrary web page whose address and title come from the "url" and "title" intent
 * extras. inflateBinding binds the back button, title view and WebView. initView, which reads them
 * through getBinding, wires the back button, applies viewport and JavaScript settings, and loads
 * the URL. No custom client, cookie or darkening settings are applied. onDestroy destroys the
 * WebView after the superclass teardown.
 */
package com.welbevel.cangjingge.biz.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.base.BaseActivity;
import com.welbevel.cangjingge.base.BaseViewModel;
import com.welbevel.cangjingge.databinding.ActivityWebViewBinding;

import unnamed.AppEnvironment;
import unnamed.DialogButtonClickListener;

public final class WebViewActivity extends BaseActivity<ActivityWebViewBinding, BaseViewModel> {

    /**
     * Screen name returned by getScreenName.
     */
    public final String title = "Web页";

    @Override
    public final String getScreenName() {
        return this.title;
    }

    @Override
    public final ActivityWebViewBinding inflateBinding() {
        // Binds the inflated layout, failing on the first missing view.
        View view = this.getLayoutInflater().inflate(R.layout.activity_web_view, null, false);
        // id tracks the last ID looked up, so the exception below names the first view that is
        // missing.
        int id = R.id.mBackBtn;
        AppCompatImageView backBtn = ViewBindings.findChildViewById(view, id);
        if (backBtn != null) {
            id = R.id.mTitleTv;
            TextView titleTv = ViewBindings.findChildViewById(view, id);
            if (titleTv != null) {
                id = R.id.mWebView;
                WebView webView = ViewBindings.findChildViewById(view, id);
                if (webView != null) {
                    // The layout's root view must be a LinearLayout, otherwise this cast throws
                    // ClassCastException.
                    return new ActivityWebViewBinding((LinearLayout) view, backBtn, titleTv, webView);
                }
            }
        }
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
        // The back button's action comes from DialogButtonClickListener, selected by index 8.
        this.getBinding().mBackBtn.setOnClickListener(new DialogButtonClickListener(8, this));
        String title = this.getIntent().getStringExtra("title");
        if (title != null) {
            this.getBinding().mTitleTv.setText(title);
        }

        WebView webView = this.getBinding().mWebView;
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // This static setting applies to every WebView in the process and enables remote debugging
        // only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled(AppEnvironment.isDebuggable());
        String url = this.getIntent().getStringExtra("url");
        // A missing "url" extra is replaced by an empty string, so loadUrl never receives null.
        webView.loadUrl(url != null ? url : "");
    }
}
