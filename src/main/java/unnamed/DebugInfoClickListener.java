/*
 * Puts a session value from UserSession on the clipboard as plain text when its view is clicked;
 * kind is fixed at construction and picks the value, and the context is used only to reach the
 * clipboard service.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.google.gson.Gson;

/**
 * Copies one session value from the debug environment dialog: kind 0 the token, 1 the refresh
 * token, 2 the user info as JSON.
 */
public final class DebugInfoClickListener implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public DebugInfoClickListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String text;
        // Any kind other than 0 or 1 falls to the JSON branch, so kind 7 copies the user info too.
        switch (kind) {
            case 0:
                text = UserSession.token;
                break;
            case 1:
                text = UserSession.refreshToken;
                break;
            default:
                text = new Gson().toJson(UserSession.userInfo);
                break;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
