/*
 * Passes the fragment, the target method's name, its single boolean parameter type and the unboxed
 * result up to InvisibleFragmentCall.
 */
package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment;

/**
 * Hands the background location result to the fragment once posted; null counts as denied.
 */
public final class PermissionBooleanAction extends InvisibleFragmentCall {
    public PermissionBooleanAction(InvisibleFragment fragment, Boolean result) {
        super(fragment, "onRequestBackgroundLocationPermissionResult", new Class[]{boolean.class}, result != null && result);
    }
}
