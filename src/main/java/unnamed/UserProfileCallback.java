/*
 * Carries events from the user profile articles screen back to its fragment, with mode choosing
 * the event type. Mode 0 receives a chosen Game, mode 1 a profile tab, and any other mode a page
 * of articles. Modes 0 and 1 share the fragment's hasLoaded, currentGame and gameList state to
 * decide when reloadArticles(true) runs, so a collection tab loads once on selection and reloads
 * only when the game changes. The article modes raise pageNum before handing the response to
 * handleArticleResponse. Every path returns Unit.
 */
package unnamed;

import com.welbevel.cangjingge.biz.user.UserProfileArticlesFragment;
import com.welbevel.cangjingge.entity.article.ArticleListResponse;
import com.welbevel.cangjingge.entity.search.Game;
import com.welbevel.cangjingge.entity.user.UserProfileTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileCallback implements Function1 {
    public final int mode;
    public final UserProfileArticlesFragment fragment;

    public UserProfileCallback(UserProfileArticlesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Mode 2 and the default branch behave the same.
        switch (this.mode) {
            case 0:
                Game game = (Game) value;
                UserProfileArticlesFragment userProfileArticlesFragment = this.fragment;
                // Reloads only on a collection tab that has loaded, and only when the game really
                // changed. The comparison must run before currentGame is overwritten below.
                if (userProfileArticlesFragment.isCollectionTab() && userProfileArticlesFragment.hasLoaded && !Intrinsics.areEqual(game, userProfileArticlesFragment.currentGame)) {
                    userProfileArticlesFragment.reloadArticles(true);
                }
                // currentGame is stored even when no reload happens, so the next change is
                // compared with the latest choice.
                userProfileArticlesFragment.currentGame = game;
                break;
            case 1:
                UserProfileTab userProfileTab = (UserProfileTab) value;
                UserProfileArticlesFragment userProfileArticlesFragment2 = this.fragment;
                if (userProfileArticlesFragment2.isCollectionTab()) {
                    // The filter games are set before any first load, so that load uses the
                    // current gameList.
                    userProfileArticlesFragment2.getViewModel().setFilterGames(userProfileArticlesFragment2.gameList);
                    // The tab's first load follows straight after the filter list is set. A tab
                    // already loaded reloads from mode 0 instead.
                    if (!userProfileArticlesFragment2.hasLoaded) {
                        userProfileArticlesFragment2.reloadArticles(true);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                ArticleListResponse articleListResponse = (ArticleListResponse) value;
                UserProfileArticlesFragment userProfileArticlesFragment3 = this.fragment;
                // pageNum rises before the response is handled; for example, 1 becomes 2 for each
                // page received.
                userProfileArticlesFragment3.pageNum++;
                UserProfileArticlesFragment.handleArticleResponse(userProfileArticlesFragment3, articleListResponse);
                break;
            default:
                ArticleListResponse articleListResponse2 = (ArticleListResponse) value;
                UserProfileArticlesFragment userProfileArticlesFragment4 = this.fragment;
                userProfileArticlesFragment4.pageNum++;
                UserProfileArticlesFragment.handleArticleResponse(userProfileArticlesFragment4, articleListResponse2);
                break;
        }
        return Unit.INSTANCE;
    }
}
