/*
 * Routes WebView callbacks to one of two host screens, chosen by the type passed at construction.
 * Type 0 casts the activity to ArticleWebViewActivity: it dims the back and forward buttons as
 * history changes, records when a page has finished, and sends non-web links to other apps once a
 * page has loaded. Type 1 casts it to the video player activity: it shows a loading view when a
 * page starts and, once the page commits, runs DelayHideViewCoroutine on the main dispatcher.
 * Callbacks a type does not handle fall through to the WebViewClient defaults, except URL
 * overriding, which every type other than 0 does itself.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welbevel.cangjingge.base.BaseActivity;
import com.welbevel.cangjingge.biz.ask.video.BilibiliVideoPlayerActivity;
import com.welbevel.cangjingge.biz.common.ArticleWebViewActivity;

import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;

public final class ActivityWebViewClient extends WebViewClient {
    /**
     * Chooses the host screen. The activity must be of the class that matches the type, or the
     * casts below throw ClassCastException.
     */
    public final int type;
    public final BaseActivity activity;

    public ActivityWebViewClient(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override // android.webkit.WebViewClient
    public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        switch (this.type) {
            case 0: {
                ArticleWebViewActivity articleWebViewActivity = (ArticleWebViewActivity) this.activity;
                // Each button is at full alpha when the WebView can move that way and at half
                // alpha when it cannot. Because this runs on every history update, reloads and
                // redirects also keep the buttons in step.
                articleWebViewActivity.getBinding().backButton
                        .setAlpha(articleWebViewActivity.getBinding().webView.canGoBack() ? 1.0F : 0.5F);
                articleWebViewActivity.getBinding().forwardButton
                        .setAlpha(articleWebViewActivity.getBinding().webView.canGoForward() ? 1.0F : 0.5F);
                return;
            }
            default:
                super.doUpdateVisitedHistory(webView, url, isReload);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageCommitVisible(WebView webView, String url) {
        switch (this.type) {
            case 1: {
                BilibiliVideoPlayerActivity bilibiliVideoPlayerActivity = (BilibiliVideoPlayerActivity) this.activity;
                CoroutineLauncher.launch(bilibiliVideoPlayerActivity, Dispatchers.getMain(), (scope, continuation) -> new DelayHideViewCoroutine(bilibiliVideoPlayerActivity).invoke((Continuation) continuation), 2);
                return;
            }
            default:
                super.onPageCommitVisible(webView, url);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        switch (this.type) {
            case 0:
                ((ArticleWebViewActivity) this.activity).pageLoaded = true;
                return;
            default:
                super.onPageFinished(webView, url);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        switch (this.type) {
            case 1:
                ((BilibiliVideoPlayerActivity) this.activity).getBinding().loadingView.setVisibility(View.VISIBLE);
                return;
            default:
                super.onPageStarted(webView, url, favicon);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        boolean shouldOverride;
        switch (this.type) {
            case 0:
                ArticleWebViewActivity articleWebViewActivity = (ArticleWebViewActivity) this.activity;
                if (StringsKt.startsWith(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null), "intent://", false)) {
                    shouldOverride = super.shouldOverrideUrlLoading(webView, webResourceRequest);
                } else {
                    Uri requestUrl;
                    // A null request, URL or scheme all leave the scheme null. It is replaced
                    // below so the comparisons cannot throw, and the replacement matches neither
                    // web scheme.
                    String scheme = webResourceRequest == null || (requestUrl = webResourceRequest.getUrl()) == null ? null : requestUrl.getScheme();
                    if (scheme == null) {
                        scheme = "";
                    }
                    // Only http and https stay inside the WebView, through the default handling.
                    if (scheme.equals("http") || scheme.equals("https")) {
                        shouldOverride = super.shouldOverrideUrlLoading(webView, webResourceRequest);
                    } else {
                        // Any other scheme, such as mailto or tel, is never loaded in the WebView:
                        // returning true blocks it whether or not an intent is sent.
                        shouldOverride = true;
                        if (articleWebViewActivity.pageLoaded) {
                            Uri url = webResourceRequest != null ? webResourceRequest.getUrl() : null;
                            // If no app handles the scheme, startActivity throws
                            // ActivityNotFoundException. It is caught and dropped, so the tap
                            // simply does nothing.
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.setData(url);
                                // FLAG_ACTIVITY_NEW_TASK lets the target app open in its own task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                articleWebViewActivity.startActivity(intent);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
                return shouldOverride;
            default:
                // Other types load every URL, non-web schemes included, into the same WebView.
                // They return true so the WebView does not load it a second time.
                if (webView != null) {
                    webView.loadUrl(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null));
                }
                return true;
        }
    }
}
