/*
 * Handles home-screen clicks by the kind fixed at construction, acting on the MainActivity it
 * holds. Kind 1 starts an activity; the other kinds open a dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.welbevel.cangjingge.biz.MainActivity;
import com.welbevel.cangjingge.biz.login.LoginActivity;
import com.welbevel.cangjingge.biz.user.UserProfileTabActivity;

/**
 * Clicks on the home screen. kind 0 test button (environment dialog), 1 login text or avatar, 2
 * game filter, 3 search bar.
 */
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        // Any kind other than 0, 1 or 2 falls through to the search dialog.
        switch (this.kind) {
            case 0:
                DialogHelper.showEnvironmentDialog(activity);
                return;
            case 1:
                // Logged in: the profile; otherwise the login screen.
                if (UserSession.isLoggedIn()) {
                    // Login state is read at click time, so one listener serves both the logged-in
                    // and the logged-out state.
                    activity.startActivity(new Intent(activity, UserProfileTabActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
                return;
            case 2:
                // The choice comes back as a ChooseGameEvent to MainActivity.onChooseGame.
                ChooseGameDialogLauncher.show(activity, activity.chosenGame, null, true, null);
                return;
            default:
                // The search dialog opens already set to the activity's chosen game.
                ArticleSearchDialogHelper.showArticleSearchDialog(activity, activity.chosenGame, "", new GameSearchHandler(activity, 1));
                return;
        }
    }
}
