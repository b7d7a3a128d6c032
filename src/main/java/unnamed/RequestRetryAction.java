/*
 * Passes the fragment, a method name and an empty parameter-type array, meaning a method that
 * takes no arguments.
 */
package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment;

/**
 * Rechecks all-files access once the settings screen returns.
 */
public final class RequestRetryAction extends InvisibleFragmentCall {
    public RequestRetryAction(InvisibleFragment fragment) {
        super(fragment, "onRequestManageExternalStoragePermissionResult", new Class[0]);
    }
}
