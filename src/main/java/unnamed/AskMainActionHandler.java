/*
 * Routes the ask screen's callbacks to AskMainActivity, with the type code fixed at construction
 * choosing one branch of invoke. Several branches share state kept on the activity: type 1 stores
 * the picked article's game and title into game and searchText, and types 2 and 5 read them back
 * to fill the article menu dialog or the regenerate arguments. Type 2 builds and shows the menu
 * dialog and passes each item chosen there to a fresh type 0 handler, which publishes it on the
 * view model's menuAction. The other types show errors, toggle the menu button, open the generate
 * view, or send a search recommendation to the detail, list, generate or error view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.biz.ask.ArticleDetailFragment;
import com.welbevel.cangjingge.biz.ask.ArticleMenuDialog;
import com.welbevel.cangjingge.biz.ask.AskArticleListFragment;
import com.welbevel.cangjingge.biz.ask.AskMainActivity;
import com.welbevel.cangjingge.biz.login.LoginActivity;
import com.welbevel.cangjingge.databinding.DialogArticleMainMenuBinding;
import com.welbevel.cangjingge.entity.article.ArticleDetail;
import com.welbevel.cangjingge.entity.article.ArticleListItem;
import com.welbevel.cangjingge.entity.article.SearchRecommendArticleStatus;
import com.welbevel.cangjingge.entity.article.SearchRecommendArticlesResponse;
import com.welbevel.cangjingge.entity.search.Game;

import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles the ask screen's callbacks, with `type` choosing the branch. Each branch casts payload to a
 * different payload type, so the type code must match what the caller passes.
 */
public final class AskMainActionHandler implements Function1 {
    public final AskMainActivity activity;
    /**
     * Branch selector for invoke: 0 to 7 each have their own branch, and any other value takes the
     * default error branch.
     */
    public final int type;

    public AskMainActionHandler(AskMainActivity askMainActivity, int type) {
        this.type = type;
        this.activity = askMainActivity;
    }

    /**
     * Every branch that completes returns Unit.INSTANCE. The type 2 branch throws when a menu view
     * is missing, and the type 7 branch throws for a status it does not list.
     */
    @Override
    public final Object invoke(Object payload) {
        // Stays null unless the dialog built in the type 2 branch has a game with an icon URL, and
        // is then passed to the image loader as is.
        String iconUrl = null;
        Unit unit = Unit.INSTANCE;
        AskMainActivity askMainActivity = this.activity;
        switch (this.type) {
            // Publishes a menu choice. Active observers get the action synchronously from the
            // first setValue. The reset to null means an observer that becomes active later is
            // handed null instead of a replay of the old action.
            case 0:
                ArticleMenuAction articleMenuAction = (ArticleMenuAction) payload;
                MutableLiveData menuEvent = askMainActivity.getViewModel().menuAction;
                menuEvent.setValue(articleMenuAction);
                menuEvent.setValue(null);
                return unit;
            // An article picked from a list. game and searchText are stored before the detail
            // opens, so the menu dialog and a later regenerate use this article's game and title.
            // A null item changes nothing.
            case 1:
                ArticleListItem articleListItem = (ArticleListItem) payload;
                if (articleListItem != null) {
                    askMainActivity.game = articleListItem.getGame();
                    String title = articleListItem.getTitle();
                    askMainActivity.searchText = title;
                    askMainActivity.getBinding().mTitleTV.setText(title);
                    askMainActivity.showArticleDetail(articleListItem.getArticleId());
                }
                return unit;
            case 2:
                // A Unit payload is the signal to open the article menu, and null does nothing.
                // The dialog shows the game and title saved by the type 1 branch.
                if (((Unit) payload) != null) {
                    Game game = askMainActivity.game;
                    String menuTitle = askMainActivity.searchText;
                    ArticleDetail articleDetail = (ArticleDetail) askMainActivity.getViewModel().articleDetail.getValue();
                    // Counts as not collected while no article detail is loaded.
                    boolean collected = articleDetail != null && articleDetail.getCollected();
                    // Items chosen in the menu go to a type 0 handler, which forwards them to
                    // menuAction.
                    AskMainActionHandler menuHandler = new AskMainActionHandler(askMainActivity, 0);
                    ArticleMenuDialog articleMenuDialog = new ArticleMenuDialog(askMainActivity, R.style.BottomSheetDialog);
                    // title stays empty until every child view is found. It is then replaced with
                    // the current search text.
                    articleMenuDialog.title = "";
                    // Inflated with no parent. The root is later cast to LinearLayout for the
                    // binding, so the layout's root must be one.
                    View menuView = View.inflate(askMainActivity, R.layout.dialog_article_main_menu, null);
                    // Binds each required child view; viewId tracks the one being looked up for the error message
                    int viewId = R.id.mAddView;
                    LinearLayout addView = ViewBindings.findChildViewById(menuView, viewId);
                    if (addView != null) {
                        viewId = R.id.mCollectIV;
                        AppCompatImageView collectIcon = ViewBindings.findChildViewById(menuView, viewId);
                        if (collectIcon != null) {
                            viewId = R.id.mCollectTV;
                            TextView collectText = ViewBindings.findChildViewById(menuView, viewId);
                            if (collectText != null) {
                                viewId = R.id.mCollectView;
                                CardView collectView = ViewBindings.findChildViewById(menuView, viewId);
                                if (collectView != null) {
                                    viewId = R.id.mCopyFullView;
                                    LinearLayout copyFullView = ViewBindings.findChildViewById(menuView, viewId);
                                    if (copyFullView != null) {
                                        viewId = R.id.mCopyLinkView;
                                        CardView copyLinkView = ViewBindings.findChildViewById(menuView, viewId);
                                        if (copyLinkView != null) {
                                            viewId = R.id.mCorrectionView;
                                            ConstraintLayout correctionView = ViewBindings.findChildViewById(menuView, viewId);
                                            if (correctionView != null) {
                                                viewId = R.id.mGameIV;
                                                ImageFilterView gameIcon = ViewBindings.findChildViewById(menuView, viewId);
                                                if (gameIcon != null) {
                                                    viewId = R.id.mRecreateView;
                                                    CardView recreateView = ViewBindings.findChildViewById(menuView, viewId);
                                                    if (recreateView != null) {
                                                        viewId = R.id.mReportView;
                                                        LinearLayout reportView = ViewBindings.findChildViewById(menuView, viewId);
                                                        if (reportView != null) {
                                                            viewId = R.id.mShareView;
                                                            CardView shareView = ViewBindings.findChildViewById(menuView, viewId);
                                                            if (shareView != null) {
                                                                viewId = R.id.mTitleTV;
                                                                TextView titleText = ViewBindings.findChildViewById(menuView, viewId);
                                                                if (titleText != null) {
                                                                    // Reached only when all twelve children were found.
                                                                    // From here the dialog is filled from the fields set
                                                                    // above.
                                                                    articleMenuDialog.binding = new DialogArticleMainMenuBinding((LinearLayout) menuView, addView, collectIcon, collectText, collectView, copyFullView, copyLinkView, correctionView, gameIcon, recreateView, reportView, shareView, titleText);
                                                                    articleMenuDialog.game = game;
                                                                    articleMenuDialog.title = menuTitle;
                                                                    articleMenuDialog.onItemSelected = menuHandler;
                                                                    articleMenuDialog.collected = collected;
                                                                    articleMenuDialog.setContentView(menuView);
                                                                    articleMenuDialog.binding.mTitleTV.setText(articleMenuDialog.title);

                                                                    // With no game the dialog shows the app logo;
                                                                    // otherwise the game's icon is loaded, with a
                                                                    // placeholder drawable.
                                                                    if (articleMenuDialog.game != null) {
                                                                        ImageFilterView gameIconView = articleMenuDialog.binding.mGameIV;
                                                                        Game dialogGame = articleMenuDialog.game;
                                                                        if (dialogGame != null) {
                                                                            iconUrl = dialogGame.getGameIconUrl();
                                                                        }
                                                                        ViewUtils.loadImage(gameIconView, iconUrl, R.drawable.ic_game_icon_placeholder, 60);
                                                                    } else {
                                                                        articleMenuDialog.binding.mGameIV.setImageResource(R.drawable.ic_logo_icon);
                                                                    }
                                                                    // The label and the icon both follow collected. Change
                                                                    // them together so they stay consistent.
                                                                    articleMenuDialog.binding.mCollectTV.setText(ResourceUtils.getString(articleMenuDialog.collected ? R.string.already_in_collection : R.string.add_collection));
                                                                    articleMenuDialog.binding.mCollectIV.setImageResource(articleMenuDialog.collected ? R.drawable.ic_bookmark_check : R.drawable.ic_bookmark);

                                                                    // Each menu view gets its own listener on the same
                                                                    // dialog, and the listeners differ only in their
                                                                    // code, 0 to 7.
                                                                    articleMenuDialog.binding.mCollectView.setOnClickListener(new ArticleMenuClickListener(articleMenuDialog, 0));
                                                                    articleMenuDialog.binding.mRecreateView.setOnClickListener(new ArticleMenuClickListener(articleMenuDialog, 1));
                                                                    articleMenuDialog.binding.mCopyLinkView.setOnClickListener(new ArticleMenuClickListener(articleMenuDialog, 2));
                                                                    articleMenuDialog.binding.mShareView.setOnClickListener(new ArticleMenuClickListener(articleMenuDialog, 3));
                                                                    articleMenuDialog.binding.mCopyFullView.setOnClickListener(new ArticleMenuClickListener(articleMenuDialog, 4));
                                                                    articleMenuDialog.binding.mCorrectionView.setOnClickListener(new ArticleMenuClickListener(articleMenuDialog, 5));
                                                                    articleMenuDialog.binding.mAddView.setOnClickListener(new ArticleMenuClickListener(articleMenuDialog, 6));
                                                                    articleMenuDialog.binding.mReportView.setOnClickListener(new ArticleMenuClickListener(articleMenuDialog, 7));
                                                                    // Clears the background of the material bottom sheet
                                                                    // container, so only the inflated layout's own
                                                                    // background is drawn.
                                                                    Window window = articleMenuDialog.getWindow();
                                                                    if (window != null) {
                                                                        View bottomSheet = window.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                                                                        if (bottomSheet != null) {
                                                                            bottomSheet.setBackgroundResource(android.R.color.transparent);
                                                                        }
                                                                    }
                                                                    // The sheet opens fully rather than at peek height.
                                                                    articleMenuDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                                                                    // Peek height takes the value from
                                                                    // AppUtils.getScreenHeight() and is set after the
                                                                    // state is already expanded.
                                                                    int peekHeight = AppUtils.getScreenHeight();
                                                                    articleMenuDialog.getBehavior().setPeekHeight(peekHeight);
                                                                    // The dismiss listener is attached before show, so
                                                                    // it is in place for any dismissal of this dialog.
                                                                    articleMenuDialog.setOnDismissListener(new DialogDismissListener(1, articleMenuDialog));
                                                                    articleMenuDialog.show();
                                                                    return unit;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when any lookup returns null. viewId still holds the first missing
                    // ID, and later views are never looked up. For example, if mCopyLinkView is
                    // absent, the message names that resource.
                    throw new NullPointerException("Missing required view with ID: ".concat(menuView.getResources().getResourceName(viewId)));
                }
                return unit;
            // A null error message is ignored, and the activity's error view is shown with the
            // flag false.
            case 3:
                String errorMessage = (String) payload;
                if (errorMessage != null) {
                    askMainActivity.showError(errorMessage, false);
                }
                return unit;
            // The menu button shows only while an article detail exists. INVISIBLE keeps its
            // layout space, so the title bar does not shift.
            case 4:
                ArticleDetail detail = (ArticleDetail) payload;
                askMainActivity.getBinding().mMenuView.setVisibility(detail != null ? View.VISIBLE : View.INVISIBLE);
                return unit;
            // Regenerates the article whose id is the payload. A null id does nothing.
            case 5:
                String articleId = (String) payload;
                if (articleId != null) {
                    // Only a logged-in user can regenerate. The view model is reset, then the
                    // container's fragment is replaced by a detail fragment in regenerate mode.
                    if (UserSession.isLoggedIn()) {
                        askMainActivity.getViewModel().reset();
                        Game currentGame = askMainActivity.game;
                        String generateTitle = askMainActivity.searchText;
                        FragmentManager supportFragmentManager = askMainActivity.getSupportFragmentManager();
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        int containerId = R.id.mFragmentContainer;
                        // Four arguments: the regenerate detail type, the article id, the current
                        // game as JSON (Gson writes the text null when no game is set), and the
                        // stored search text as the title.
                        Pair[] pairs = new Pair[4];
                        pairs[0] = new Pair("detail_type", "detail_type_regenerate");
                        pairs[1] = new Pair("article_id", articleId);
                        pairs[2] = new Pair("game", new Gson().toJson(currentGame));
                        pairs[3] = new Pair("generate_title", generateTitle);
                        transaction.replace(containerId, ArticleDetailFragment.class, BundleKt.bundleOf(pairs), null);
                        // Lets the FragmentManager reorder and merge operations within this
                        // transaction. commit runs it asynchronously.
                        transaction.setReorderingAllowed(true);
                        transaction.commit();
                    } else {
                        // Without a login, the user goes to the login screen and this activity
                        // finishes, so the regenerate request is dropped rather than resumed.
                        askMainActivity.startActivity(new Intent(askMainActivity, LoginActivity.class));
                        askMainActivity.finish();
                    }
                }
                return unit;
            // A Unit payload opens the generate view, and null does nothing.
            case 6:
                if (((Unit) payload) != null) {
                    askMainActivity.showGenerateDetail();
                }
                return unit;
            // Handles the search recommendation response. The loading indicator is dismissed
            // first, for every status, even the one that throws.
            case 7:
                SearchRecommendArticlesResponse searchRecommendArticlesResponse = (SearchRecommendArticlesResponse) payload;
                askMainActivity.dismissLoading();
                SearchRecommendArticleStatus status = searchRecommendArticlesResponse.getStatus();
                switch (status) {
                    // An exact match goes straight to that article's detail.
                    case HAS_EXACT_MATCH:
                        askMainActivity.showArticleDetail(searchRecommendArticlesResponse.getArticleId());
                        break;
                    // A non-empty history list replaces the container with a list fragment. A null
                    // or empty list shows the same generic error as NO_RESULT.
                    case HAS_RELATED_HISTORY:
                        Collection historyList = searchRecommendArticlesResponse.getHistoryList();
                        if (historyList != null && !historyList.isEmpty()) {
                            List<ArticleListItem> articles = searchRecommendArticlesResponse.getHistoryList();
                            // The article menu is hidden while a list rather than a single article
                            // is on screen.
                            askMainActivity.getBinding().mMenuView.setVisibility(View.INVISIBLE);
                            FragmentManager listFragmentManager = askMainActivity.getSupportFragmentManager();
                            FragmentTransaction listTransaction = listFragmentManager.beginTransaction();
                            int listContainerId = R.id.mFragmentContainer;
                            // The list fragment receives the articles as one JSON string under
                            // "articles". For three history items, that is a JSON array of three
                            // objects.
                            listTransaction.replace(listContainerId, AskArticleListFragment.class, BundleKt.bundleOf(new Pair("articles", new Gson().toJson(articles))), null);
                            listTransaction.setReorderingAllowed(true);
                            listTransaction.commit();
                            break;
                        } else {
                            askMainActivity.showError("", false);
                            break;
                        }
                    case NEED_GENERATE:
                        askMainActivity.showGenerateDetail();
                        break;
                    case NO_RESULT:
                        askMainActivity.showError("", false);
                        break;
                    // The only status that calls showError with the flag true.
                    case IS_SENSITIVE:
                        askMainActivity.showError("", true);
                        break;
                    // Reached for any status value not listed above.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return unit;
            default:
                // Covers every type other than 0 to 7. It treats payload as an error message and uses
                // an empty string for null.
                String message = (String) payload;
                askMainActivity.dismissLoading();
                askMainActivity.showError(message != null ? message : "", false);
                return unit;
        }
    }
}
