// Replacement for PictureSelector's SelectedManager (library not served): the media chosen in the current pick.
package com.luck.picture.lib.manager;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public final class SelectedManager {
    private static final ArrayList<LocalMedia> selectedResult = new ArrayList<>();

    private SelectedManager() {
    }

    public static synchronized ArrayList<LocalMedia> getSelectedResult() {
        return selectedResult;
    }
}
