package unnamed;

import android.content.Context;

import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.biz.user.UserSettingActivity;

import java.util.List;

/**
 * Shows a permission rationale for the settings screen. Type 0 uses the local picture hint; any
 * other type uses the camera hint.
 */
public final class PermissionRationaleHandler {
    public final int type;
    public final UserSettingActivity activity;

    public PermissionRationaleHandler(UserSettingActivity userSettingActivity, int type) {
        this.type = type;
        this.activity = userSettingActivity;
    }

    public void showRationale(TaggedDispatcher scope, List list) {
        int type = this.type;
        Context context = this.activity;
        switch (type) {
            case 0: {
                int defaultMode = UserSettingActivity.defaultMode;
                // Throws on a null scope before any string is loaded.
                NullChecks.checkNotNullParameter(scope, "scope");
                String message = context.getString(R.string.select_local_pic_request_hint);
                NullChecks.checkNotNullExpressionValue(message, "getString(...)");
                String confirm = context.getString(R.string.confirm);
                NullChecks.checkNotNullExpressionValue(confirm, "getString(...)");
                // Passes the permission list with the hint text and the confirm label.
                TaggedDispatcher.requestPermissions(scope, list, message, confirm);
                return;
            }
            default: {
                int defaultMode = UserSettingActivity.defaultMode;
                NullChecks.checkNotNullParameter(scope, "scope");
                String message = context.getString(R.string.camera_request_hint);
                NullChecks.checkNotNullExpressionValue(message, "getString(...)");
                String confirm = context.getString(R.string.confirm);
                NullChecks.checkNotNullExpressionValue(confirm, "getString(...)");
                TaggedDispatcher.requestPermissions(scope, list, message, confirm);
                return;
            }
        }
    }
}
