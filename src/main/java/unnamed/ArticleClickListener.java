/*
 * One listener class serves four header buttons, and the kind fixed at construction picks the
 * action on the activity's WebView. The menu case shows a one-item chooser whose callback hands
 * the current or initial URL to an external viewer.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.biz.common.ArticleWebViewActivity;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Header buttons of ArticleWebViewActivity: 0 close, 1 menu ("open with browser"), 2 back, 3
 * forward in the page history.
 */
public final class ArticleClickListener implements View.OnClickListener {
    public final ArticleWebViewActivity activity;
    public final int kind;

    public ArticleClickListener(ArticleWebViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ArticleWebViewActivity activity = this.activity;
        // Fetched once up front, because every branch except close uses it.
        WebView webView = activity.getBinding().mWebView;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                // This is the chooser's only item, so any pick means open in browser.
                ArrayList list = new ArrayList();
                list.add(activity.getString(R.string.open_with_browser));
                DialogHelper.showTypeChooser(activity, list, null, item -> {
                    // The page currently shown, or the one the screen was opened with.
                    String url = webView.getUrl() != null ? webView.getUrl() : (String) activity.lazyUrl.getValue();
                    try {
                        // ACTION_VIEW lets the system choose an app for the URL. If no app can
                        // handle it, startActivity throws ActivityNotFoundException, which the
                        // catch below swallows.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception ignored) {
                        // no browser installed
                    }
                    // The chooser callback is a Kotlin function type, so it must return Unit.
                    return Unit.INSTANCE;
                }, 0x20);
                return;
            }
            case 2:
                // Checked first, so a tap with no history to go back to does nothing.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                return;
            // Every kind other than 0 to 2 goes forward, not only 3.
            default:
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                return;
        }
    }
}
