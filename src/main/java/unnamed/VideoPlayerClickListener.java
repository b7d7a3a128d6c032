/*
 * One class serves several buttons of the player activity; the action number fixed at construction
 * picks what a click does, so each button gets its own instance.
 */
package unnamed;

import android.view.View;

import com.welbevel.cangjingge.biz.ask.video.BilibiliVideoPlayerActivity;

public final class VideoPlayerClickListener implements View.OnClickListener {
    public final int action;
    public final BilibiliVideoPlayerActivity activity;

    public VideoPlayerClickListener(BilibiliVideoPlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 finishes the activity, and 1 opens the web view's current URL in the article view. Any
        // other value toggles the chapter list.
        int action = this.action;
        BilibiliVideoPlayerActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                // The URL is read from the WebView at tap time, so the article view opens the page
                // loaded now, even after navigation inside it.
                AppUtils.openArticleWebView(activity, activity.getBinding().mWebView.getUrl(), null);
                break;
            default:
                // Each tap flips the stored flag: false becomes true and the chapters expand, and
                // the next tap collapses them.
                boolean expanded = !activity.chapterExpanded;
                // The field is flipped before setChaptersExpanded so the activity's stored state already
                // matches the requested mode.
                activity.chapterExpanded = expanded;
                activity.setChaptersExpanded(expanded, true);
                break;
        }
    }
}
