/*
 * One Coil Fetcher.Factory class covers several local data types: kind chooses the branch that
 * casts data and builds a Fetcher. For uris, create only checks the scheme; streams are opened and
 * resources resolved later, when fetch() runs. Asset, file and resource results guess the mime
 * type from an extension, a content uri asks the ContentResolver, and bitmaps and drawables come
 * back as DrawableResults from memory.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import android.webkit.MimeTypeMap
import coil.ImageLoader
import coil.decode.AssetMetadata
import coil.decode.ContentMetadata
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.decode.ResourceMetadata
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options
import okio.Buffer
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import okio.buffer
import okio.source
import java.io.File
import java.nio.ByteBuffer

/**
 * Fetchers for local data. kind: 0 asset uri, 1 bitmap, 2 byte buffer, 3 content uri, 4 drawable,
 * 5 file, 6 resource uri. A uri of another scheme gets no fetcher (null).
 */
class FetcherFactory(private val kind: Int) : Fetcher.Factory<Any> {
    override fun create(data: Any, options: Options, imageLoader: ImageLoader): Fetcher? {
        val context = options.context
        return when (kind) {
            0 -> {
                val uri = data as Uri
                if (uri.scheme != "file" || uri.pathSegments.firstOrNull() != "android_asset") return null
                fetcher {
                    val path = uri.pathSegments.drop(1).joinToString("/")
                    SourceResult(
                        ImageSource(context.assets.open(path).source().buffer(), context, AssetMetadata(path)),
                        mimeTypeOf(path), DataSource.DISK
                    )
                }
            }
            1 -> fetcher { DrawableResult(BitmapDrawable(context.resources, data as Bitmap), false, DataSource.MEMORY) }
            2 -> fetcher {
                val buffer = Buffer()
                // duplicate() gives the copy its own position, so writing it into the buffer
                // consumes only the copy and leaves the caller's ByteBuffer position unchanged.
                buffer.write((data as ByteBuffer).duplicate())
                SourceResult(ImageSource(buffer, context), null, DataSource.MEMORY)
            }
            3 -> {
                val uri = data as Uri
                if (uri.scheme != "content") return null
                fetcher {
                    // A null stream from the resolver fails the fetch with an
                    // IllegalStateException that carries this message.
                    val stream = checkNotNull(context.contentResolver.openInputStream(uri)) { "Unable to open '$uri'." }
                    SourceResult(
                        ImageSource(stream.source().buffer(), context, ContentMetadata(uri)),
                        context.contentResolver.getType(uri), DataSource.DISK
                    )
                }
            }
            4 -> fetcher { DrawableResult(data as Drawable, false, DataSource.MEMORY) }
            5 -> fetcher {
                val file = data as File
                // The ImageSource gets a path and FileSystem.SYSTEM rather than an open stream.
                SourceResult(ImageSource(file.toOkioPath(), FileSystem.SYSTEM), mimeTypeOf(file.name), DataSource.DISK)
            }
            6 -> {
                val uri = data as Uri
                if (uri.scheme != "android.resource") return null
                fetcher {
                    // A uri without an authority throws NullPointerException, and a last segment
                    // that is not a number, such as a resource name, throws NumberFormatException;
                    // both happen inside fetch().
                    val packageName = uri.authority!!
                    val id = uri.pathSegments.last().toInt()
                    val resources = context.packageManager.getResourcesForApplication(packageName)
                    val value = TypedValue()
                    // Resolving the value fills in the density and the resource's file name, which
                    // feed the metadata and the mime type.
                    resources.getValue(id, value, true)
                    SourceResult(
                        ImageSource(resources.openRawResource(id, value).source().buffer(), context,
                            ResourceMetadata(packageName, id, value.density)),
                        mimeTypeOf(value.string.toString()), DataSource.DISK
                    )
                }
            }
            else -> null
        }
    }

    /**
     * Wraps the block so it runs only when fetch() is called, not when the factory creates the
     * fetcher.
     */
    private fun fetcher(block: suspend () -> FetchResult): Fetcher = object : Fetcher {
        override suspend fun fetch(): FetchResult = block()
    }

    private fun mimeTypeOf(name: String): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase())
}
