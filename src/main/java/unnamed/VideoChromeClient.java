/*
 * Moves the view the page hands over onto the window's decor view. customView and
 * customViewCallback hold the one active fullscreen view between onShowCustomView and
 * onHideCustomView. Hiding undoes each step, and only then tells the page through the saved
 * callback.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.welbevel.cangjingge.biz.ask.video.BilibiliVideoPlayerActivity;

/**
 * Chrome client of the player WebView that supports the player's fullscreen button: the video view
 * the page hands over covers the whole window in landscape, and leaving fullscreen puts the page
 * back in portrait.
 */
public final class VideoChromeClient extends WebChromeClient {
    public final BilibiliVideoPlayerActivity activity;
    public final WebView webView;
    /**
     * Non-null from a successful show until hide removes the view; this is what makes a second
     * show get refused at once.
     */
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;

    public VideoChromeClient(BilibiliVideoPlayerActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second request while one view is shown ends the new one at once.
        if (this.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        this.customView = view;
        this.customViewCallback = callback;
        // The decor view is the window's root, so the video fills the window whatever the page's
        // own layout is.
        ViewGroup decor = (ViewGroup) this.activity.getWindow().getDecorView();
        decor.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // INVISIBLE, not GONE, keeps the WebView in the layout at its size while the video covers
        // it.
        this.webView.setVisibility(View.INVISIBLE);
        // SENSOR_LANDSCAPE allows either landscape direction as the device turns.
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    public final void onHideCustomView() {
        View view = this.customView;
        // A hide without a shown view returns here, so neither the orientation nor any callback is
        // touched.
        if (view == null) {
            return;
        }
        ((ViewGroup) this.activity.getWindow().getDecorView()).removeView(view);
        this.customView = null;
        this.webView.setVisibility(View.VISIBLE);
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        WebChromeClient.CustomViewCallback callback = this.customViewCallback;
        // The field is cleared before the callback runs, so a nested onHideCustomView from inside
        // it finds both fields null and returns early.
        this.customViewCallback = null;
        if (callback != null) {
            callback.onCustomViewHidden();
        }
    }
}
