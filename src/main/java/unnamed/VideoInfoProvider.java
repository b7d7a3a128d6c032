/*
 * Supplies data to BilibiliVideoPlayerActivity. Type 0 builds the ArticleVideo from the intent's
 * "video" JSON extra, and any other type shows the empty view.
 */
package unnamed;

import com.google.gson.Gson;
import com.welbevel.cangjingge.biz.ask.video.BilibiliVideoPlayerActivity;
import com.welbevel.cangjingge.entity.article.ArticleVideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoInfoProvider implements Function0 {
    public final int type;
    public final BilibiliVideoPlayerActivity activity;

    public VideoInfoProvider(BilibiliVideoPlayerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ArticleVideo articleVideo = null;
                try {
                    Gson gson = new Gson();
                    String stringExtra = this.activity.getIntent().getStringExtra("video");
                    // A missing extra is parsed as empty input. Any parse exception is swallowed,
                    // and the null check below takes over.
                    articleVideo = (ArticleVideo) gson.fromJson(stringExtra != null ? stringExtra : "", ArticleVideo.class);
                } catch (Exception unused) {
                }
                // Absent or malformed data yields a default ArticleVideo, so callers never receive
                // null.
                if (articleVideo == null) {
                    articleVideo = new ArticleVideo();
                }
                return articleVideo;
            default:
                BilibiliVideoPlayerActivity bilibiliVideoPlayerActivity = this.activity;
                // Shows the empty view on the activity's binding. The return value is Unit because
                // only this side effect matters.
                ViewUtils.setVisible(bilibiliVideoPlayerActivity.getBinding().mEmptyView, true);
                return Unit.INSTANCE;
        }
    }
}
