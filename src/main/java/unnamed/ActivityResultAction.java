/*
 * Binds the fragment to its method onRequestSystemAlertWindowPermissionResult, named by string
 * with an empty parameter-type array.
 */
package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment;

/**
 * Rechecks the overlay permission once the settings screen returns.
 */
public final class ActivityResultAction extends InvisibleFragmentCall {
    public ActivityResultAction(InvisibleFragment fragment) {
        super(fragment, "onRequestSystemAlertWindowPermissionResult", new Class[0]);
    }
}
