package unnamed

import coil.decode.ExifOrientationPolicy

/** Switches of a RealImageLoader. */
class ImageLoaderOptions(
    /** Adds a file's last-modified time to its cache key. */
    @JvmField val fileKeyerConfig: Boolean = true,
    /** Follows the server's cache headers for network images. */
    @JvmField val uriFetcherConfig: Boolean = true,
    /** How many bitmaps are decoded at once. */
    @JvmField val decoderConfig: Int = 4,
    @JvmField val decoderMode: ExifOrientationPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE,
    /** Watches connectivity so requests can tell when the device is offline. */
    @JvmField val networkObserverEnabled: Boolean = true
)
