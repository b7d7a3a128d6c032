// Replacement for PictureSelector's CompressFileEngine (library not served): the app passes none, so no member is called.
package com.luck.picture.lib.engine;

/**
 * Declares no method, unlike the library's, which declares onStartCompress.
 */
public interface CompressFileEngine {
}
