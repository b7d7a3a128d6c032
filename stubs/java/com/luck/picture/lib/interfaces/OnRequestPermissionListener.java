// Replacement for PictureSelector's OnRequestPermissionListener (library not served): the answer to a permission request.
package com.luck.picture.lib.interfaces;

public interface OnRequestPermissionListener {
    void onCall(String[] permissionArray, boolean isResult);
}
