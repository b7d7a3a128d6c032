/*
 * Both crop entry points share options. The FragmentActivity overload crops into a timestamped
 * cache file and passes the returned Intent straight to a CropResultHandler as an ActivityResult.
 * The CropFileEngine overload starts the crop screen for the fragment, and the result comes back
 * under requestCode.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

/**
 * Crop engine of the avatar pick: crops with uCrop using options. hostRef points at the
 * ImagePickBuilder whose resultListener gets the cropped selection.
 */
public final class UCropEngine implements CropFileEngine {
    /**
     * Read by both onStartCrop methods through withOptions.
     */
    public UCrop.Options options;
    public Reference hostRef;

    /**
     * Chooser path: crops the first picked image into the cache dir. The result goes through
     * CropResultHandler (kind 3), which stores it on the selected media and tells the host.
     */
    public final void onStartCrop(FragmentActivity activity, List list) {
        // Only the first URI is cropped; an empty list throws.
        Uri source = (Uri) list.get(0);
        File output = new File(activity.getCacheDir(), "CROP_" + System.currentTimeMillis() + ".jpg");
        Intent result = UCrop.of(source, Uri.fromFile(output)).withOptions(options).crop(activity);
        // A null Intent is reported as UCrop.RESULT_ERROR and any other as RESULT_OK, so the
        // handler sees the codes of an ordinary activity result.
        new CropResultHandler(this, activity).onActivityResult(new ActivityResult(result != null ? Activity.RESULT_OK : UCrop.RESULT_ERROR, result));
    }

    /** PictureSelector path: the result arrives in fragment.onActivityResult. */
    @Override
    public final void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        // requireActivity throws if the fragment is not attached.
        UCrop.of(srcUri, destinationUri).withOptions(options).start(fragment.requireActivity(), fragment, requestCode);
    }
}
