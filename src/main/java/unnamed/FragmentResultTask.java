/*
 * Binds the fragment to the method name onRequestInstallPackagesPermissionResult with an empty
 * list of parameter types; InvisibleFragmentCall does the rest.
 */
package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment;

/**
 * Rechecks the install-packages permission once the settings screen returns.
 */
public final class FragmentResultTask extends InvisibleFragmentCall {
    public FragmentResultTask(InvisibleFragment fragment) {
        super(fragment, "onRequestInstallPackagesPermissionResult", new Class[0]);
    }
}
