// Replacement for PictureSelector's PictureSelectionModel (library not served): the gallery takes the newest image in the
// app's Pictures folder (no device gallery here), hands it to the crop engine and reports the selection.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.manager.SelectedManager;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.io.File;
import java.util.ArrayList;

public final class PictureSelectionModel {
    private final PictureSelector selector;
    private final int mimeType;
    private boolean isGif;
    private int selectionMode = 2;
    private int maxSelectNum = 9;
    private CropFileEngine cropEngine;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    /**
     * The GIF flag, selection mode and count, and the mime type are kept but never read: one
     * newest image is always picked, while the library applies each.
     */
    public PictureSelectionModel isGif(boolean isGif) {
        this.isGif = isGif;
        return this;
    }

    public PictureSelectionModel setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * This setter and the image, compress, camera, direct-return and permission ones ignore their
     * argument, while the library uses it, so no permission is asked before picking.
     */
    public PictureSelectionModel setSelectorUIStyle(PictureSelectorStyle style) {
        return this;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel isDisplayCamera(boolean isDisplayCamera) {
        return this;
    }

    public PictureSelectionModel setCropEngine(CropFileEngine engine) {
        this.cropEngine = engine;
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        return this;
    }

    public PictureSelectionModel isDirectReturnSingle(boolean isDirectReturn) {
        return this;
    }

    public PictureSelectionModel setPermissionsInterceptListener(OnPermissionsInterceptListener listener) {
        return this;
    }

    /** Opens the gallery on the selector's activity; the picked (and cropped) media go to listener. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        Context context = selector.context;
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        GalleryFragment fragment = new GalleryFragment();
        fragment.model = this;
        fragment.listener = listener;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, "PictureSelectorFragment").commitAllowingStateLoss();
    }

    /** Newest image file (by modification time) in the app's Pictures folder, or null when there is none. */
    static File newestImage(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        File newest = null;
        if (files != null) {
            for (File f : files) {
                String name = f.getName().toLowerCase();
                boolean image = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                        || name.endsWith(".webp") || name.endsWith(".bmp");
                if (f.isFile() && image && (newest == null || f.lastModified() > newest.lastModified())) {
                    newest = f;
                }
            }
        }
        return newest;
    }

    /** The gallery page without a view: picks on creation, crops through the engine, reports the result. */
    public static final class GalleryFragment extends Fragment {
        PictureSelectionModel model;
        OnResultCallbackListener<LocalMedia> listener;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ArrayList<LocalMedia> selected = SelectedManager.getSelectedResult();
            File file = newestImage(requireContext());
            if (file == null) {
                finish(false);
                return;
            }
            // Only .png gets image/png, and WebP, BMP and JPEG all report image/jpeg, while the
            // library gives each file's real type.
            String mime = file.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
            selected.add(LocalMedia.generateLocalMedia(file.getAbsolutePath(), mime));
            if (model.cropEngine == null) {
                finish(true);
                return;
            }
            ArrayList<String> paths = new ArrayList<>();
            paths.add(file.getAbsolutePath());
            File out = new File(requireContext().getCacheDir(), "CROP_" + System.currentTimeMillis() + ".jpg");
            model.cropEngine.onStartCrop(this, Uri.fromFile(file), Uri.fromFile(out), paths, Crop.REQUEST_CROP);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != Crop.REQUEST_CROP) {
                return;
            }
            if (resultCode == Activity.RESULT_OK && data != null) {
                LocalMedia media = SelectedManager.getSelectedResult().get(0);
                Uri output = Crop.getOutput(data);
                // Only the output path and cut flag are copied, while the library also stores the
                // crop size, offsets and aspect ratio from the result.
                media.setCutPath(output != null ? output.getPath() : "");
                media.setCut(output != null);
            }
            finish(resultCode == Activity.RESULT_OK);
        }

        private void finish(boolean ok) {
            if (ok) {
                listener.onResult(new ArrayList<>(SelectedManager.getSelectedResult()));
            } else {
                listener.onCancel();
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
