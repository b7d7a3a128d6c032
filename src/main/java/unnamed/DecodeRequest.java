/*
 * An immutable bundle of the three inputs one decode needs. It is built once and read through its
 * final fields, and it holds no logic of its own.
 */
package unnamed;

import coil.decode.ExifOrientationPolicy;
import coil.decode.ImageSource;

/**
 * One BitmapFactory decode: the image source, the decode options and when EXIF orientation is read.
 */
public final class DecodeRequest {
    public final ImageSource source;
    public final DecodeConfig config;
    public final ExifOrientationPolicy mode;

    public DecodeRequest(ImageSource source, DecodeConfig config, ExifOrientationPolicy mode) {
        this.source = source;
        this.config = config;
        this.mode = mode;
    }
}
