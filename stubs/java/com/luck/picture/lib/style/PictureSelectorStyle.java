// Replacement for PictureSelector's PictureSelectorStyle (library not served): the app passes none, so no member is called.
package com.luck.picture.lib.style;

public class PictureSelectorStyle {
}
