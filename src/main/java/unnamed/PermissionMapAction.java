/*
 * Same shape as the boolean action, but the single parameter type is Map and the map is passed up
 * as given.
 */
package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment;

import java.util.Map;

/**
 * Hands the normal permissions' result map to the fragment once posted.
 */
public final class PermissionMapAction extends InvisibleFragmentCall {
    public PermissionMapAction(InvisibleFragment fragment, Map result) {
        super(fragment, "onRequestNormalPermissionsResult", new Class[]{Map.class}, result);
    }
}
