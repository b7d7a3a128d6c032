/*
 * Static starters that pack their arguments into Intent extras and start the target activity from
 * the given context; the private constructor forbids instances.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.welbevel.cangjingge.biz.ask.video.BilibiliVideoPlayerActivity;
import com.welbevel.cangjingge.biz.common.WebViewActivity;
import com.welbevel.cangjingge.entity.article.ArticleVideo;

/**
 * Starters for the video player and the plain web page.
 */
public final class PageStarter {
    private PageStarter() {
    }

    /**
     * Opens the Bilibili player; the video travels as JSON in the "video" extra.
     */
    public static void startBilibiliVideo(Context context, ArticleVideo video) {
        Intent intent = new Intent(context, BilibiliVideoPlayerActivity.class);
        // Serialized with Gson, so the player must parse the string back into ArticleVideo.
        intent.putExtra("video", new Gson().toJson(video));
        context.startActivity(intent);
    }

    /**
     * Opens url in WebViewActivity (terms and policy pages) with title in its header.
     */
    public static void openWebView(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The url and title keys must match the ones WebViewActivity reads.
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
