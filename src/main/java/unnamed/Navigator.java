/*
 * Static helper that builds an Intent and starts a screen from any Context; the RenderProp
 * constants are shared keys, each built from a fixed name.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.welbevel.cangjingge.biz.ask.AskMainActivity;
import com.welbevel.cangjingge.entity.search.Game;

/**
 * Opens the app's screens from places that have only a context.
 */
public final class Navigator {
    // Render properties of the image being drawn (as markwon's ImageProps), set by NodeRenderer.
    public static final RenderProp DESTINATION = new RenderProp("image-destination");
    public static final RenderProp IN_LINK = new RenderProp("image-replacement-text-is-link");
    public static final RenderProp SIZE = new RenderProp("image-size");

    public final int kind;

    public Navigator(int kind) {
        this.kind = kind;
    }

    /**
     * Opens the ask page on a question: game_id carries the game as JSON (absent when null),
     * searchText the question and article_id the article to show.
     */
    public static void openAsk(Context context, Game game, String searchText, String articleId) {
        Intent intent = new Intent(context, AskMainActivity.class);
        if (game != null) {
            // Serialized with a new Gson, so the receiver gets a JSON string and must parse it
            // back into Game.
            intent.putExtra("game_id", new Gson().toJson(game));
        }
        // These two extras are put even when null; getStringExtra then returns null.
        intent.putExtra("searchText", searchText);
        intent.putExtra("article_id", articleId);
        context.startActivity(intent);
    }
}
