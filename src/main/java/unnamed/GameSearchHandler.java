/*
 * Applies a game search selection (game, search text, article id) for the activity it was bound
 * to. Kind 0 expects an AskMainActivity and updates it in place. It stores the game and text and
 * shows the text in the search box. It then either opens the article or starts a page load. Any
 * other kind expects a MainActivity and hands the same three values to Navigator.openAsk. Each
 * call returns Unit.
 */
package unnamed;

import com.welbevel.cangjingge.base.BaseActivity;
import com.welbevel.cangjingge.biz.MainActivity;
import com.welbevel.cangjingge.biz.ask.AskMainActivity;
import com.welbevel.cangjingge.entity.search.Game;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GameSearchHandler implements Function3 {
    public final int kind;
    public final BaseActivity activity;

    public GameSearchHandler(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke(Object gameValue, Object searchValue, Object articleValue) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        BaseActivity baseActivity = this.activity;
        switch (kind) {
            case 0: {
                // The cast throws ClassCastException if kind 0 is paired with another activity
                // type.
                AskMainActivity askMainActivity = (AskMainActivity) baseActivity;
                Game game = (Game) gameValue;
                String searchText = (String) searchValue;
                String articleId = (String) articleValue;
                // searchText and articleId must be non-null; game is not checked and may be null.
                Intrinsics.checkNotNullParameter(searchText, "searchText");
                Intrinsics.checkNotNullParameter(articleId, "articleId");
                askMainActivity.game = game;
                askMainActivity.searchText = searchText;
                askMainActivity.getBinding().tvSearch.setText(askMainActivity.searchText);
                // A blank id such as '' or '   ' means no article was chosen. LoadAskMainLambda is
                // then launched with the activity as scope to load the page instead.
                if (!StringsKt.isBlank(articleId)) {
                    askMainActivity.showArticleDetail(articleId);
                } else {
                    CoroutineLauncher.launch(askMainActivity, null, new LoadAskMainLambda(askMainActivity), 3);
                }
                return unit;
            }
            default: {
                MainActivity mainActivity = (MainActivity) baseActivity;
                Game game = (Game) gameValue;
                String searchText = (String) searchValue;
                String articleId = (String) articleValue;
                Intrinsics.checkNotNullParameter(searchText, "searchText");
                Intrinsics.checkNotNullParameter(articleId, "articleId");
                // The main screen keeps no search state itself and passes the selection on to
                // Navigator.
                Navigator.openAsk(mainActivity, game, searchText, articleId);
                return unit;
            }
        }
    }
}
