package unnamed;

import android.view.View;

import com.welbevel.cangjingge.biz.ask.video.BilibiliVideoPlayerActivity;
import com.welbevel.cangjingge.biz.common.ArticleWebViewActivity;

public final class ActivityClickListener2 implements View.OnClickListener {
    public final int action;
    public final BilibiliVideoPlayerActivity activity;

    public ActivityClickListener2(BilibiliVideoPlayerActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 finishes the activity, and 1 opens the web view's current URL in the article view. Any
        // other value toggles fullscreen.
        int i = this.action;
        BilibiliVideoPlayerActivity activity = this.activity;
        switch (i) {
            case 0:
                int playerStable = BilibiliVideoPlayerActivity.$stable;
                activity.finish();
                break;
            case 1:
                int playerStable2 = BilibiliVideoPlayerActivity.$stable;
                int articleStable = ArticleWebViewActivity.$stable;
                ScreenUtils.startArticleWebView$default(activity, activity.getWebView().getUrl(), null);
                break;
            default:
                boolean fullscreen = !activity.fullscreen;
                // The field is flipped before setFullscreen so the activity's stored state already
                // matches the requested mode.
                activity.fullscreen = fullscreen;
                activity.setFullscreen(fullscreen, true);
                break;
        }
    }
}
