/*
 * Binds an InvisibleFragment to its method onRequestWriteSettingsPermissionResult, which takes no
 * parameters, for InvisibleFragmentCall to invoke.
 */
package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment;

/**
 * Rechecks the write-settings permission once the settings screen returns.
 */
public final class SettingsResultAction extends InvisibleFragmentCall {
    public SettingsResultAction(InvisibleFragment fragment) {
        super(fragment, "onRequestWriteSettingsPermissionResult", new Class[0]);
    }
}
