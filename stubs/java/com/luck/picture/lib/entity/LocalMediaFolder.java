// Replacement for PictureSelector's LocalMediaFolder (library not served): one album folder, only what SortUtils reads.
package com.luck.picture.lib.entity;

import java.util.List;

public class LocalMediaFolder {
    private List<LocalMedia> data;
    private int folderTotalNum;

    /** The folder's loaded media; null before any are loaded. */
    public List<LocalMedia> getData() {
        return data;
    }

    /** Number of media in the folder. */
    public int getFolderTotalNum() {
        return folderTotalNum;
    }
}
