/*
 * Every click, from whatever view, goes straight to UserSession.logout; nothing else runs here.
 */
package unnamed;

import android.view.View;

/**
 * Log-out button: clears the session and restarts the home screen.
 */
public final class LogoutClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        UserSession.logout("");
    }
}
