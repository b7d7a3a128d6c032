/*
 * Plain holder with no logic: every field starts at 0, false or null, and callers set and read
 * them directly, so nothing checks that they agree with each other.
 */
package unnamed;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * The chooser's pick settings. UserSettingActivity fills them in, builds selectionModel from them,
 * and the picked media end in resultListener (after cropEngine, when one is set).
 */
public final class ImagePickBuilder {
    public int mimeType;
    public boolean isGif;
    public int selectionMode;
    public UCropEngine cropEngine;
    public ImageEngine imageEngine;
    public PictureSelectionModel selectionModel;
    // Non-null routes API 33+ through ChooserFragment.
    public Object requestData;
    public OnResultCallbackListener resultListener;
}
