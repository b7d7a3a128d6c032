/*
 * Gives a uri one cache key for both the Keyer and the CacheKeyFactory hooks; each hook only
 * supplies the context whose configuration keyOf reads.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

/** Cache key of a uri; a resource uri also carries the night mode, since its image may differ. */
class UriKeyer : Keyer<Uri>, CacheKeyFactory<Uri> {
    override fun key(data: Uri, options: Options): String = keyOf(data, options.context)

    override fun createKey(data: Uri, config: DecodeConfig): String = keyOf(data, config.context)

    /**
     * Only the night bits of uiMode go after the '-', so one resource uri gets different keys in
     * day and night mode.
     */
    private fun keyOf(data: Uri, context: Context): String =
        if (data.scheme == "android.resource") "$data-${context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}" else data.toString()
}
