package unnamed;

import com.google.gson.Gson;
import com.welbevel.cangjingge.biz.ask.video.BilibiliVideoPlayerActivity;
import com.welbevel.cangjingge.databinding.ActivityBilibiliVideoPlayerBinding;
import com.welbevel.cangjingge.entity.article.ArticleVideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoInfoProvider implements Function0 {
    public final int type;
    public final BilibiliVideoPlayerActivity activity;

    public VideoInfoProvider(BilibiliVideoPlayerActivity bilibiliVideoPlayerActivity, int i) {
        this.type = i;
        this.activity = bilibiliVideoPlayerActivity;
    }

    /**
     * Type 0 decodes the "video" intent extra as JSON. Any other type updates the player binding's
     * visibility and returns Unit.
     */
    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                int i = BilibiliVideoPlayerActivity.DEFAULT_VALUE;
                ArticleVideo articleVideo = null;
                try {
                    Gson gson = new Gson();
                    String stringExtra = this.activity.getIntent().getStringExtra("video");
                    // A missing extra is parsed as an empty string rather than passing null to
                    // Gson.
                    articleVideo = (ArticleVideo) gson.fromJson(stringExtra != null ? stringExtra : "", ArticleVideo.class);
                } catch (Exception unused) {
                }
                // A parse exception or a null result both end here, so type 0 never returns null.
                if (articleVideo == null) {
                    articleVideo = new ArticleVideo();
                }
                return articleVideo;
            default:
                BilibiliVideoPlayerActivity bilibiliVideoPlayerActivity = this.activity;
                ViewUtils2.setVisible(((ActivityBilibiliVideoPlayerBinding) bilibiliVideoPlayerActivity.getBinding()).i, true);
                return Unit.INSTANCE;
        }
    }
}
