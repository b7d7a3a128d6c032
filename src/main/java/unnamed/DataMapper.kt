/*
 * One coil Mapper class whose kind chooses among six conversions. Each branch casts data to the
 * type that kind expects, so a registration with the wrong data type throws ClassCastException.
 */
package unnamed

import android.content.res.Resources
import android.net.Uri
import coil.map.Mapper
import coil.request.Options
import okhttp3.HttpUrl
import java.io.File
import java.nio.ByteBuffer

/**
 * Turns request data into the form a fetcher takes. kind: 0 byte array to buffer, 1 file uri to
 * file, 2 http url to uri, 3 resource id to uri, 4 named resource uri to id uri, 5 string to uri.
 * Returns null where the data is not this kind's.
 */
class DataMapper(private val kind: Int) : Mapper<Any, Any> {
    override fun map(data: Any, options: Options): Any? = when (kind) {
        0 -> ByteBuffer.wrap(data as ByteArray)
        1 -> {
            val uri = data as Uri
            val path = uri.path
            if ((uri.scheme == null || uri.scheme == "file") && path != null && path.startsWith("/") &&
                uri.pathSegments.firstOrNull().let { it != null && it != "android_asset" }) File(path) else null
        }
        2 -> Uri.parse((data as HttpUrl).toString())
        3 -> {
            val id = data as Int
            // A zero id, or one the app's resources do not know, is rejected; the
            // NotFoundException becomes null.
            val valid = try {
                id != 0 && options.context.resources.getResourceEntryName(id) != null
            } catch (_: Resources.NotFoundException) {
                false
            }
            if (valid) Uri.parse("android.resource://${options.context.packageName}/$id") else null
        }
        4 -> {
            val uri = data as Uri
            val packageName = uri.authority
            val segments = uri.pathSegments
            if (uri.scheme == "android.resource" && !packageName.isNullOrBlank() && segments.size == 2) {
                val resources = options.context.packageManager.getResourcesForApplication(packageName)
                val id = resources.getIdentifier(segments[1], segments[0], packageName)
                // An unknown name throws IllegalStateException rather than returning null.
                check(id != 0) { "Invalid android.resource URI: $uri" }
                Uri.parse("android.resource://$packageName/$id")
            } else null
        }
        5 -> Uri.parse(data as String)
        else -> null
    }
}
