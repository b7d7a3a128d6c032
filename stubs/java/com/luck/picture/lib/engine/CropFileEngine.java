// Replacement for PictureSelector's CropFileEngine (library not served): the app's cropper for a picked file.
package com.luck.picture.lib.engine;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public interface CropFileEngine {
    /** Crops srcUri into destinationUri; the result goes to fragment.onActivityResult(requestCode, ...). */
    void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode);
}
