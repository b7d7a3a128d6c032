/*
 * Both interfaces route to keyOf, so a given File gets the same key either way.
 */
package unnamed

import coil.key.Keyer
import coil.request.Options
import java.io.File

/** Cache key of a file: its path, with the last-modified time when addLastModified is set. */
class FileKeyer(private val addLastModified: Boolean) : Keyer<File>, CacheKeyFactory<File> {
    override fun key(data: File, options: Options): String = keyOf(data)

    override fun createKey(data: File, config: DecodeConfig): String = keyOf(data)

    /**
     * With the flag set, editing the file changes its key, as in "/a/b.png:123"; a missing file
     * reports a lastModified of 0.
     */
    private fun keyOf(data: File): String = if (addLastModified) "${data.path}:${data.lastModified()}" else data.path
}
