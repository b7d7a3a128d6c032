/*
 * Binds the fragment to its method onRequestNotificationPermissionResult, named by string with an
 * empty parameter-type array.
 */
package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment;

/**
 * Rechecks the notification permission once the settings screen returns.
 */
public final class ActivityRestartAction extends InvisibleFragmentCall {
    public ActivityRestartAction(InvisibleFragment fragment) {
        super(fragment, "onRequestNotificationPermissionResult", new Class[0]);
    }
}
