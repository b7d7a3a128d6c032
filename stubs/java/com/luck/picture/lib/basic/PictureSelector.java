// Replacement for PictureSelector's entry point (library not served): opens the stand-in gallery.
package com.luck.picture.lib.basic;

import android.content.Context;

public final class PictureSelector {
    final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(this, selectMimeType);
    }
}
