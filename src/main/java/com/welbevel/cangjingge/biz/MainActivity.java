/*
 * Home screen that shows the chosen game next to a login text or user avatar. The constructor
 * restores the chosen game from shared preferences before any lifecycle callback; inflateBinding
 * builds the view binding, and initView wires the clicks, fills in game and user info, and shows a
 * privacy dialog while the user has not agreed. initData requests trending content only after that
 * agreement. EventBus handlers on the main thread react to game choice, login, profile update and
 * logout by refreshing the matching part of the header, and a game choice also updates the game
 * history and the stored choice.
 */
package com.welbevel.cangjingge.biz;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.splashscreen.SplashScreen;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.base.BaseActivity;
import com.welbevel.cangjingge.base.BaseViewModel;
import com.welbevel.cangjingge.databinding.ActivityMainBinding;
import com.welbevel.cangjingge.entity.event.ChooseGameEvent;
import com.welbevel.cangjingge.entity.event.LoginSuccessEvent;
import com.welbevel.cangjingge.entity.event.LogoutEvent;
import com.welbevel.cangjingge.entity.event.UserInfoUpdateEvent;
import com.welbevel.cangjingge.entity.search.Game;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppEnvironment;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.BackgroundTask;
import unnamed.Callback;
import unnamed.ClickHandler;
import unnamed.PlainDialog;
import unnamed.GameHistoryTable;
import unnamed.GameStore;
import unnamed.GameValidator;
import unnamed.HomeTrendingLoader;
import unnamed.KeywordLinkHighlighter;
import unnamed.LongClickHandler;
import unnamed.MainClickListener;
import unnamed.CoroutineLauncher;
import unnamed.PrivacyCheckLambda;
import unnamed.UserSession;
import unnamed.ViewUtils;

public final class MainActivity extends BaseActivity<ActivityMainBinding, BaseViewModel> {

    /**
     * Returned by getScreenName as this screen's name.
     */
    public final String homeTitle = "主页";

    /**
     * Null means no game is chosen, which updateGameInfo shows as all games; set from preferences
     * in the constructor and from each ChooseGameEvent.
     */
    public Game chosenGame;

    @Override
    public final ActivityMainBinding inflateBinding() {
        // Inflated without a parent, so the layout's root must itself be the ConstraintLayout cast
        // below.
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int id;
        // Each lookup assigns id before searching, so the first view missing from the layout
        // breaks out with id naming it; all thirteen must be found, including ones not handed to
        // the binding.
        missingId: {
            id = R.id.arrowIV;
            AppCompatImageView arrowIV = ViewBindings.findChildViewById(rootView, id);
            if (arrowIV == null) {
                break missingId;
            }
            id = R.id.mAvatarIV;
            ImageFilterView mAvatarIV = ViewBindings.findChildViewById(rootView, id);
            if (mAvatarIV == null) {
                break missingId;
            }
            id = R.id.mChooseGameIV;
            ImageFilterView mChooseGameIV = ViewBindings.findChildViewById(rootView, id);
            if (mChooseGameIV == null) {
                break missingId;
            }
            id = R.id.mChooseGameTV;
            TextView mChooseGameTV = ViewBindings.findChildViewById(rootView, id);
            if (mChooseGameTV == null) {
                break missingId;
            }
            id = R.id.mChooseGameView;
            ConstraintLayout mChooseGameView = ViewBindings.findChildViewById(rootView, id);
            if (mChooseGameView == null) {
                break missingId;
            }
            id = R.id.mLoginOrUserLayout;
            LinearLayout mLoginOrUserLayout = ViewBindings.findChildViewById(rootView, id);
            if (mLoginOrUserLayout == null) {
                break missingId;
            }
            id = R.id.mLoginTV;
            TextView mLoginTV = ViewBindings.findChildViewById(rootView, id);
            if (mLoginTV == null) {
                break missingId;
            }
            id = R.id.mLogoIV;
            AppCompatImageView mLogoIV = ViewBindings.findChildViewById(rootView, id);
            if (mLogoIV == null) {
                break missingId;
            }
            id = R.id.mSearchBar;
            LinearLayout mSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (mSearchBar == null) {
                break missingId;
            }
            id = R.id.mTestBtn;
            CardView mTestBtn = ViewBindings.findChildViewById(rootView, id);
            if (mTestBtn == null) {
                break missingId;
            }
            id = R.id.mTopContainer;
            ConstraintLayout mTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (mTopContainer == null) {
                break missingId;
            }
            id = R.id.mTrendingContainer;
            LinearLayout mTrendingContainer = ViewBindings.findChildViewById(rootView, id);
            if (mTrendingContainer == null) {
                break missingId;
            }
            id = R.id.mTrendingIV;
            AppCompatImageView mTrendingIV = ViewBindings.findChildViewById(rootView, id);
            if (mTrendingIV == null) {
                break missingId;
            }
            return new ActivityMainBinding((ConstraintLayout) rootView, mAvatarIV, mChooseGameIV, mChooseGameTV,
                    mChooseGameView, mLoginOrUserLayout, mLoginTV, mSearchBar, mTestBtn, mTrendingContainer);
        }
        // Reached only through a break; the resource name turns the missing id into a readable
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the splash screen is set up before the base class's
        // creation work.
        SplashScreen.Companion.installSplashScreen(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every resume, not only the first, so the launched work repeats each time the
        // screen returns.
        CoroutineLauncher.launch(this, null, new PrivacyCheckLambda(), 3);
    }

    @Override
    public final String getScreenName() { return homeTitle; }

    /**
     * Runs when the activity object is created, before onCreate, so chosenGame is set before any
     * view is filled in.
     */
    public MainActivity() {

        // Switch the shared preferences over to the common file if another one is active
        if (!AppPrefs.prefsName.equals("PREF_COMMON")) {
            SharedPreferences sharedPreferences = AppPrefs.application().getSharedPreferences("PREF_COMMON", Context.MODE_PRIVATE);
            AppPrefs.sharedPreferences = sharedPreferences;
            AppPrefs.editor = sharedPreferences.edit();
            AppPrefs.prefsName = "PREF_COMMON";
        }
        SharedPreferences prefs = AppPrefs.sharedPreferences;
        String storedGameJson = prefs.getString("CHOSEN_GAME", "");
        this.chosenGame = null;

        // A parse exception, a null result or a game that GameValidator rejects all leave
        // chosenGame null.
        try {
            Game game = new Gson().fromJson(storedGameJson, Game.class);
            if (game != null && GameValidator.isValid(game)) {
                this.chosenGame = game;
            }
        } catch (Exception e) {
            // An unreadable stored game leaves none chosen
        }

    }

    @Override
    public final void initView() {
        // Read once here and used only for the test button's visibility.
        final boolean debuggable = AppEnvironment.isDebuggable();

        final View testBtn = getBinding().mTestBtn;
        ViewUtils.setVisible(testBtn, debuggable);
        // The four MainClickListener instances share one class and differ only by the number 0 to
        // 3 passed with this activity.
        testBtn.setOnClickListener(new MainClickListener(this, 0));
        testBtn.setOnLongClickListener(new LongClickHandler(1, this));

        getBinding().mLoginOrUserLayout.setOnClickListener(new MainClickListener(this, 1));
        getBinding().mChooseGameView.setOnClickListener(new MainClickListener(this, 2));
        getBinding().mSearchBar.setOnClickListener(new MainClickListener(this, 3));

        // Both updates read current state: chosenGame from the constructor and the session's login
        // status.
        updateGameInfo();
        updateUserInfo();

        // The dialog is built anew each time initView runs while agreement is missing; it is made
        // non-dismissible, and each button is given its own action together with the dialog.
        if (!UserSession.hasAgreedPrivacy()) {
            BackgroundTask agreeAction = new BackgroundTask(9, this);
            Callback disagreeAction = new Callback(8);
            PlainDialog dialog = new PlainDialog(this);
            dialog.setDismissible(false);
            PlainDialog.setHorizontalMargin(dialog, 16.0f);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_agree_privacy, null);
            final TextView contentTV = dialogView.findViewById(R.id.mContentTV);
            String content = getString(R.string.privacy_agree_content);
            String term = getString(R.string.privacy_agree_content_term);
            String privacy = getString(R.string.privacy_agree_content_privacy);
            SpannableString contentText = new SpannableString(content);
            // The highlighter receives both the plain content and its spannable copy, then is
            // called once per phrase with that phrase's link target.
            KeywordLinkHighlighter linker = new KeywordLinkHighlighter(content, contentText, this);
            linker.invoke(term, "https://www.app-site.example/terms.html");
            linker.invoke(privacy, "https://www.app-site.example/policy.html");
            // LinkMovementMethod makes the clickable spans respond to taps, and the transparent
            // highlight hides the colour flash on a tapped span.
            contentTV.setMovementMethod(LinkMovementMethod.getInstance());
            contentTV.setHighlightColor(Color.TRANSPARENT);
            contentTV.setText(contentText);

            TextView tvAgree = dialogView.findViewById(R.id.mAgreeBtn);
            tvAgree.setOnClickListener(new ClickHandler(3, agreeAction, dialog));
            TextView tvDisagree = dialogView.findViewById(R.id.mDisagreeBtn);
            tvDisagree.setOnClickListener(new ClickHandler(4, disagreeAction, dialog));

            dialog.setContentView(dialogView);
            dialog.show();
        }

    }

    @Override
    public final void initData() {
        // Trending data is not requested until the user has agreed to the privacy terms.
        if (!UserSession.hasAgreedPrivacy()) {
            return;
        }

        CoroutineLauncher.launch(this, null, new HomeTrendingLoader(this), 3);
    }

    public final void updateGameInfo() {
        // Null falls back to the app logo and the all-games label; otherwise the icon is loaded
        // with a placeholder shown until it arrives.
        if (chosenGame == null) {
            getBinding().mChooseGameIV.setImageResource(R.drawable.ic_logo_icon);
            getBinding().mChooseGameTV.setText(getString(R.string.all_games));
        } else {
            ViewUtils.loadImage(getBinding().mChooseGameIV, chosenGame.getGameIconUrl(),
                    R.drawable.ic_game_icon_placeholder, 60);
            getBinding().mChooseGameTV.setText(chosenGame.getName());
        }
    }

    public final void updateUserInfo() {
        // The login text and avatar are switched in opposite directions; the avatar URL is read
        // from UserSession.userInfo only on the logged-in branch.
        if (UserSession.isLoggedIn()) {
            ViewUtils.setGone(getBinding().mLoginTV, true);
            ViewUtils.setVisible(getBinding().mAvatarIV, true);
            ViewUtils.loadImage(getBinding().mAvatarIV, UserSession.userInfo.getAvatarUrl(),
                    R.mipmap.img_avatar_default, 60);
        } else {
            ViewUtils.setVisible(getBinding().mLoginTV, true);
            ViewUtils.setGone(getBinding().mAvatarIV, true);
        }
    }

    // ================ Events ==============

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onChooseGame(ChooseGameEvent event) {
        // EventBus calls this on the main thread, so views are updated directly; a null game
        // clears the choice and skips the history.
        Game chosenGame = event.getGame();
        this.chosenGame = chosenGame;
        if (chosenGame != null) {
            // The history keeps one entry per game id: with stored ids 5, 9 and 12 and a chosen id
            // of 9, index 1 is removed from the list getGames returned and the new JSON is then
            // added.
            GameStore store = GameHistoryTable.INSTANCE;
            String gameJson = new Gson().toJson(chosenGame);
            List<String> storedGames = store.getGames();
            int index = -1;

            // Drop an earlier entry of the same game before adding it again
            for (int i = 0; i < storedGames.size(); i++) {
                Game stored = null;
                try {
                    // An entry that fails to parse stays null and is skipped instead of ending the
                    // scan.
                    stored = new Gson().fromJson(storedGames.get(i), Game.class);
                } catch (Exception e) {
                }

                if (stored != null && stored.getId() == chosenGame.getId()) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                storedGames.remove(index);
            }

            store.add(gameJson);

        }

        // A null game, or one that fails to serialise, is stored as an empty string.
        String chosenGameJson = "";
        if (chosenGame != null) {
            try {
                chosenGameJson = new Gson().toJson(chosenGame);
            } catch (Exception e) {
            }
        }

        // Repeats the constructor's switch to PREF_COMMON before the choice is written.
        if (!AppPrefs.prefsName.equals("PREF_COMMON")) {
            SharedPreferences sharedPreferences = AppPrefs.application().getSharedPreferences("PREF_COMMON", Context.MODE_PRIVATE);
            AppPrefs.sharedPreferences = sharedPreferences;
            AppPrefs.editor = sharedPreferences.edit();
            AppPrefs.prefsName = "PREF_COMMON";
        }
        AppUtils.putPrefString("CHOSEN_GAME", chosenGameJson);

        updateGameInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginSuccessEvent(LoginSuccessEvent event) {
        // Login, profile update and logout all refresh the header through updateUserInfo, which
        // reads the session state rather than the event.
        updateUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserInfoUpdateEvent(UserInfoUpdateEvent event) {
        updateUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserLogoutEvent(LogoutEvent event) {
        updateUserInfo();
    }

}
