/*
 * Connects the picture selector's permission hooks to PermissionX. requestPermission asks for the
 * whole array and passes the allGranted flag back with the original array, while hasPermissions
 * only checks.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.permissionx.guolindev.PermissionX;

import java.util.Arrays;

/**
 * Asks for the picture selector's permissions through PermissionX and reports whether all were
 * granted.
 */
public final class GalleryPermissionListener implements OnPermissionsInterceptListener {
    @Override
    public final void requestPermission(Fragment fragment, String[] permissionArray, OnRequestPermissionListener call) {
        PermissionX.init(fragment).permissions(Arrays.asList(permissionArray))
                .request((allGranted, grantedList, deniedList) -> call.onCall(permissionArray, allGranted));
    }

    @Override
    public final boolean hasPermissions(Fragment fragment, String[] permissionArray) {
        // Stops at the first missing permission; an empty array returns true.
        for (String permission : permissionArray) {
            if (!PermissionX.isGranted(fragment.requireContext(), permission)) {
                return false;
            }
        }
        return true;
    }
}
