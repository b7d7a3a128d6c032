// Replacement for PictureSelector's SortUtils (library not served): the orders it sorts folders and media in.
package com.luck.picture.lib.utils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

public class SortUtils {
    /** Folders with more media first; folders without loaded media count as equal. */
    public static int compareFoldersBySize(LocalMediaFolder lhs, LocalMediaFolder rhs) {
        if (lhs.getData() == null || rhs.getData() == null) {
            return 0;
        }
        return Integer.compare(rhs.getFolderTotalNum(), lhs.getFolderTotalNum());
    }

    /** Media added later first. */
    public static int compareByAddedTime(LocalMedia lhs, LocalMedia rhs) {
        return Long.compare(rhs.getDateAddedTime(), lhs.getDateAddedTime());
    }
}
