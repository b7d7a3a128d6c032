package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_video_chapter_section. A chapter section row of the video player's chapter
 * list. No code builds or reads this binding, so it only carries the root.
 */
public final class ItemVideoChapterSectionBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemVideoChapterSectionBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
