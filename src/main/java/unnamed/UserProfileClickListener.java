/*
 * Click handler for the user profile screen, with kind choosing the action. Kind 0 closes the
 * screen. Kind 1 opens settings. Kind 2 opens ID authentication for users not yet authenticated.
 * Kind 3 shows the game-choosing dialog. Any other kind clears the view model's game filter. Kinds
 * 3 and above read or write the view model's gameFilter LiveData, so the dialog and the clear
 * action work on the same value.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.welbevel.cangjingge.biz.user.UserIdAuthenticateActivity;
import com.welbevel.cangjingge.biz.user.UserProfileTabActivity;
import com.welbevel.cangjingge.biz.user.UserSettingActivity;
import com.welbevel.cangjingge.entity.search.Game;

import java.util.List;

public final class UserProfileClickListener implements View.OnClickListener {

    /**
     * Values 0 to 3 pick fixed actions, and every larger value clears the game filter.
     */
    public final int kind;

    public final UserProfileTabActivity activity;

    public UserProfileClickListener(UserProfileTabActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        UserProfileTabActivity userProfileTabActivity = activity;
        switch (i) {
            case 0: {
                userProfileTabActivity.finish();
                return;
            }
            case 1: {
                if (userProfileTabActivity != null) {
                    userProfileTabActivity.startActivity(
                            new Intent(
                                    userProfileTabActivity, UserSettingActivity.class));
                    return;
                }
                return;
            }
            case 2: {
                // The authentication screen opens only while UserSession reports the user as not
                // authenticated. Otherwise the click does nothing.
                if (!UserSession.userInfo.getIdAuthenticated()) {
                    userProfileTabActivity.startActivity(
                            new Intent(userProfileTabActivity, UserIdAuthenticateActivity.class));
                    return;
                }
                return;
            }
            case 3: {
                // The dialog receives the currently selected game and the list of filterable games
                // as they stand in the LiveData at the click. Either value may be null if it was
                // never set. It also receives an observer object built from the activity.
                ChooseGameDialogLauncher.show(
                        userProfileTabActivity,
                        (Game) userProfileTabActivity.getViewModel()
                                .gameFilter
                                .getValue(),
                        (List) userProfileTabActivity.getViewModel()
                                .filterGames
                                .getValue(),
                        new UserProfileObserver(userProfileTabActivity, 0));
                return;
            }
            default: {
                // Setting null removes the current game selection. Anything observing gameFilter
                // sees the change.
                userProfileTabActivity.getViewModel()
                        .gameFilter
                        .setValue(null);
                return;
            }
        }
    }
}
