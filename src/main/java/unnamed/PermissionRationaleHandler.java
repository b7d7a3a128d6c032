/*
 * Shows the permission reason dialog for the user settings screen, choosing the message by type.
 * Type 0 uses the local picture selection hint, and any other value uses the camera hint; both use
 * the shared confirm label. The permissions list goes unchanged to
 * ExplainScope.showRequestReasonDialog, which presents the dialog.
 */
package unnamed;

import android.content.Context;

import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.biz.user.UserSettingActivity;

import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionRationaleHandler {
    public final int type;
    public final UserSettingActivity activity;

    public PermissionRationaleHandler(UserSettingActivity userSettingActivity, int type) {
        this.type = type;
        this.activity = userSettingActivity;
    }

    public void showRationale(ExplainScope scope, List permissions) {
        int type = this.type;
        // The activity serves as the Context for string lookups, so the messages follow its
        // current locale and configuration.
        Context context = this.activity;
        switch (type) {
            case 0: {
                // A null scope fails here, before any string is loaded.
                Intrinsics.checkNotNullParameter(scope, "scope");
                String message = context.getString(R.string.select_local_pic_request_hint);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                String confirm = context.getString(R.string.confirm);
                Intrinsics.checkNotNullExpressionValue(confirm, "getString(...)");
                // The message and button label are resolved fresh on each call, so a configuration
                // change between requests is reflected.
                scope.showRequestReasonDialog(permissions, message, confirm);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(scope, "scope");
                String message = context.getString(R.string.camera_request_hint);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                String confirm = context.getString(R.string.confirm);
                Intrinsics.checkNotNullExpressionValue(confirm, "getString(...)");
                scope.showRequestReasonDialog(permissions, message, confirm);
                return;
            }
        }
    }
}
