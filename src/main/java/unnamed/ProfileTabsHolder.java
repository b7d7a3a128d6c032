package unnamed;

import com.welbevel.cangjingge.biz.user.UserProfileTabActivity;

import java.util.ArrayList;

/**
 * Keeps the activity and its tab list together, stored as given.
 */
public final class ProfileTabsHolder
        extends ObservableAdapterBase {

    public final ArrayList tabs;
    public final UserProfileTabActivity activity;

    public ProfileTabsHolder(UserProfileTabActivity activity, ArrayList tabs) {
        this.tabs = tabs;
        this.activity = activity;
    }

}
