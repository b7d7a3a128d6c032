/*
 * Packs the method name, its single primitive boolean parameter type and the value, for
 * InvisibleFragmentCall to deliver to the fragment.
 */
package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment;

/**
 * Hands the background body-sensors result to the fragment once posted; null counts as denied.
 */
public final class BooleanResultAction extends InvisibleFragmentCall {
    public BooleanResultAction(InvisibleFragment fragment, Boolean result) {
        super(fragment, "onRequestBodySensorsBackgroundPermissionResult", new Class[]{boolean.class}, result != null && result);
    }
}
