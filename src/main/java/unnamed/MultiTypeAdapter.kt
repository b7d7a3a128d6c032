/*
 * Gathers several unrelated roles into one class: memory-cache lookup and key building for image
 * requests, a connection-finding loop over planned routes, image-picker and crop callbacks, Gson
 * tree deserialization and permission-request building. Each constructor stores one collaborator
 * in block and a tag in type, and every method casts block to the type it needs, so an instance
 * works only for the role its constructor set up. For an image request, newMemoryCacheKey builds
 * the key, getMemoryCacheValue reads a cached bitmap and checks it against the requested size, and
 * buildResult wraps a hit as a memory-cache result.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.fragment.app.FragmentActivity
import coil.memory.MemoryCache.Key
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCropImageEngine
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import coil.EventListener
import coil.decode.DataSource
import coil.intercept.Interceptor
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import coil.target.Target
import coil.transform.Transformation
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.internal.bind.JsonTreeReader
import com.permissionx.guolindev.dialog.allSpecialPermissions
import com.permissionx.guolindev.request.PermissionBuilder
import okhttp3.internal.connection.RealConnection

class MultiTypeAdapter : StrongMemoryCache, Target, OnResultCallbackListener<LocalMedia>, ExchangeFinder, SpanPosition {
    /**
     * Tag set by each constructor; onCancel and onResult branch on it, with 4 choosing the
     * callback path and any other value the builder path.
     */
    val type: Int
    /**
     * The single collaborator that every method casts to its own expected type; a mismatch throws
     * ClassCastException at the call, not at construction.
     */
    var block: Any? = null

    constructor(type: Int) {
        this.type = type
    }

    constructor(type: Int, block: Any?) {
        this.type = type
        this.block = block
    }

    constructor() {
        this.type = 9
        // Sets up the class-keyed map that lookup reads; 3 is only the initial capacity.
        this.block = HashMap<Any, Any>(3)
    }

    constructor(imageLoader: RealImageLoader, decodeUtils: DecodeUtils) {
        this.type = 6
        // decodeUtils is not stored; only the image loader is kept, for cache lookup and key
        // building.
        this.block = imageLoader
    }

    constructor(threadFactory: NamedThreadFactory) {
        this.type = 11
        // With no core threads, an unbounded maximum and a SynchronousQueue, each submitted task
        // goes straight to an idle thread or to a new one, and idle threads end after 60 seconds.
        this.block = ThreadPoolExecutor(
            0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory
        )
    }

    private fun noOp() {}

    override fun set(key: Key, bitmap: Bitmap, extras: Map<String, Any>) {
        (this.block as WeakMemoryCache).set(key, bitmap, extras, bitmap.allocationByteCount)
    }

    /**
     * Tries routes one at a time until one connects, the call is canceled or no routes remain. A
     * plan that is not ready first connects TCP, then TLS; a returned failure is thrown and caught
     * below, and a returned next plan is pushed to the front of deferredPlans so that the next
     * plan() call picks it up. The first IOException is kept and later ones are attached to it as
     * suppressed, so the error finally thrown carries every failed attempt.
     */
    override fun find(): RealConnection {
        var firstException: IOException? = null
        while (!routePlanner.call.isCanceled()) {
            try {
                val plan = routePlanner.plan()
                if (!plan.isReady) {
                    var connectResult = plan.connectTcp()
                    // A TCP result without next plan and failure is a success: continue with TLS
                    if (connectResult.nextPlan == null && connectResult.throwable == null) {
                        connectResult = plan.connectTlsEtc()
                    }
                    val nextPlan = connectResult.nextPlan
                    val failure = connectResult.throwable
                    if (failure != null) {
                        throw failure
                    }
                    if (nextPlan != null) {
                        routePlanner.deferredPlans.addFirst(nextPlan)
                        continue
                    }
                }
                return plan.handleSuccess()
            } catch (e: IOException) {
                if (firstException == null) {
                    firstException = e
                } else {
                    firstException.addSuppressed(e)
                }
                // When hasNext(null) reports no further route, all collected failures are thrown
                // together.
                if (!routePlanner.hasNext(null)) {
                    throw firstException
                }
            }
        }
        // Reached only when cancellation is seen at the top of the loop.
        throw IOException("Canceled")
    }

    override val routePlanner: RoutePlanner
        get() = this.block as RoutePlanner

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(drawable: Drawable) {
        // Only a BitmapDrawable is accepted; its bitmap goes to the crop engine's callback held in
        // block.
        val bitmap = (drawable as BitmapDrawable).bitmap
        (this.block as UCropImageEngine.OnCallbackListener<Bitmap>).onCall(bitmap)
    }

    /**
     * Start and error events, strong-cache reads and memory trimming do nothing here.
     */
    override fun onStart(drawable: Drawable?) {}
    override fun onError(drawable: Drawable?) {}
    override fun get(key: Key): MemoryCache.Value? = null
    override fun trimMemory(level: Int) {}

    /**
     * Reads the JSON tree through a JsonTreeReader, so Gson parses it without turning it back into
     * text; a null element yields null.
     */
    fun deserialize(element: JsonElement?, cls: Class<*>): Any? {
        val gson = this.block as Gson
        val token = TypeToken.get(cls as Type)
        if (element == null) {
            return null
        }
        val reader = JsonTreeReader(element)
        return gson.fromJson(reader, token)
    }

    /**
     * Returns null when the map holds no entry for the class.
     */
    fun lookup(cls: Class<*>): Any? = (this.block as Map<*, *>)[cls]

    /**
     * Returns a cached bitmap only if the request allows memory reads and the bitmap suits the
     * requested size and scale; in every other case the result is null.
     */
    fun getMemoryCacheValue(request: ImageRequest, key: Key, size: Size, scale: Scale): MemoryCache.Value? {
        if (request.memoryCachePolicy.readEnabled) {
            val memoryCache = (this.block as RealImageLoader).memoryCacheLazy.value as RealMemoryCache?
            var value: MemoryCache.Value?
            if (memoryCache != null) {
                // The strong cache is checked first, and the weak cache is consulted only on a
                // miss.
                value = memoryCache.strongCache.get(key)
                if (value == null) {
                    val lruCache = memoryCache.weakCache
                    // The weak cache's map and hit counter are read and updated under its own
                    // lock.
                    synchronized(lruCache) {
                        val entries = (lruCache.map as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                        value = null
                        if (entries != null) {
                            // Entries whose bitmap has been collected are skipped, and the first
                            // live one wins.
                            for (i in 0 until entries.size) {
                                val entry = entries[i] as WeakEntry
                                val bitmap = entry.ref.get() as Bitmap?
                                val candidate = if (bitmap != null) MemoryCache.Value(bitmap, entry.extras) else null
                                if (candidate != null) {
                                    value = candidate
                                    break
                                }
                            }
                            // The counter is compared before it is incremented, so, starting from
                            // 0, the eleventh lookup that finds an entry list is the first to call
                            // trim.
                            if (lruCache.hits++ >= 10) {
                                lruCache.trim()
                            }
                        }
                    }
                }
            } else {
                value = null
            }
            val cached = value
            if (cached != null) {
                val bitmap = cached.bitmap
                val config = bitmap.config
                val valid = run check@{
                    // A missing config is judged as ARGB_8888.
                    if (!DecodeUtils.isConfigValid(request, config ?: Bitmap.Config.ARGB_8888)) {
                        return@check false
                    }
                    val isSampled = (cached.extras["coil#is_sampled"] as? Boolean) ?: false
                    // An original-size request accepts only a bitmap that was not downsampled.
                    if (size == Size.ORIGINAL) {
                        return@check !isSampled
                    }
                    // When the key carries the transformation size written by newMemoryCacheKey,
                    // the requested size must match that string exactly.
                    val transformationSize = key.extras["coil#transformation_size"]
                    if (transformationSize != null) {
                        return@check transformationSize == size.toString()
                    }
                    val width = bitmap.width
                    val height = bitmap.height
                    // An undefined dimension becomes Int.MAX_VALUE, which the exact-size check
                    // below treats as matching anything.
                    val dstWidth = (size.width as? Dimension.Pixels)?.px ?: Int.MAX_VALUE
                    val dstHeight = (size.height as? Dimension.Pixels)?.px ?: Int.MAX_VALUE
                    val multiplier = coil.decode.DecodeUtils.computeSizeMultiplier(width, height, dstWidth, dstHeight, scale)
                    val allowInexactSize = RequestUtils.allowInexactSize(request)
                    // Without inexact sizes, each side must be within 1 pixel of the target or
                    // undefined; for example, a 101x99 bitmap suits a 100x100 target.
                    if (allowInexactSize) {
                        // With inexact sizes allowed, a multiplier above 1 counts as 1. For
                        // example, a 200x100 bitmap with target width 100 and multiplier 0.5 gives
                        // |100 − 0.5·200| = 0, so the bitmap is accepted.
                        val downsampleMultiplier = if (multiplier > 1.0) 1.0 else multiplier
                        if (abs(dstWidth - downsampleMultiplier * width) <= 1.0 ||
                            abs(dstHeight - downsampleMultiplier * height) <= 1.0) {
                            return@check true
                        }
                    } else if ((dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE || abs(dstWidth - width) <= 1) &&
                        (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE || abs(dstHeight - height) <= 1)) {
                        return@check true
                    }
                    // Fallback: reject when the size differs and inexact sizes are not allowed, or
                    // when the bitmap would need enlarging but was already sampled.
                    !(multiplier != 1.0 && !allowInexactSize || multiplier > 1.0 && isSampled)
                }
                if (valid) {
                    return cached
                }
            }
        }
        return null
    }

    /**
     * Returns null when no registered keyer yields a key for data, which leaves the request
     * without a memory-cache key.
     */
    @Suppress("UNCHECKED_CAST")
    fun newMemoryCacheKey(request: ImageRequest, data: Any, options: DecodeConfig, eventListener: EventListener): Key? {
        val transformations = request.transformations
        val keyers = (this.block as RealImageLoader).components.keyers
        var cacheKey: String? = null

        // keyers holds pairs of keyer and data class in registration order; the first keyer whose
        // class accepts data and returns a non-null key wins.
        for (i in 0 until keyers.size) {
            val registered = keyers[i] as Pair<*, *>
            val keyer = registered.first as CacheKeyFactory<Any>
            if ((registered.second as Class<*>).isAssignableFrom(data.javaClass)) {
                cacheKey = keyer.createKey(data, options)
                if (cacheKey != null) break
            }
        }

        if (cacheKey == null) {
            return null
        }

        val parameters = request.parameters.memoryCacheKeys()
        val extras: Map<String, String> = if (parameters.isEmpty()) emptyMap() else {
            val parameterKeys = LinkedHashMap<String, String>()
            val iterator = parameters.entries.iterator()
            // Each parameter's memory cache key is kept under the parameter's name
            while (iterator.hasNext()) {
                val entry = iterator.next()
                parameterKeys[entry.key] = entry.value
            }
            parameterKeys
        }

        // With neither transformations nor parameters, the key has empty extras and depends only
        // on the keyer's string.
        if (transformations.isEmpty() && extras.isEmpty()) {
            return Key(cacheKey, emptyMap())
        }

        val keyExtras = extras.toMutableMap()
        if (transformations.isNotEmpty()) {
            var i = 0
            while (i < transformations.size) {
                val transformation = transformations[i] as Transformation
                // Each transformation's cache key is stored under its index, so the same
                // transformations in another order give a different key.
                keyExtras["coil#transformation_" + i] = transformation.cacheKey
                ++i
            }
            // The target size is recorded only when transformations exist; getMemoryCacheValue
            // compares it with the requested size.
            keyExtras["coil#transformation_size"] = options.targetSize.toString()
        }
        return Key(cacheKey, keyExtras)
    }

    override fun onCancel() {
        when (this.type) {
            // Type 4 ignores cancellation.
            4 -> {}
            // Only requires a listener to be present
            else -> (this.block as ImagePickBuilder).resultListener!!
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // Type 4 passes the first picked item's cut path to the callback in block and ignores a
        // null or empty list; other types hand the whole list to the builder's listener.
        when (this.type) {
            4 -> {
                if (result != null) {
                    val media = result.firstOrNull()
                    if (media != null) {
                        (this.block as (String?) -> Unit).invoke(media.cutPath)
                    }
                }
            }

            else -> (this.block as ImagePickBuilder).resultListener.onResult(result)
        }
    }

    /**
     * Splits the requested names into normal and special sets and returns a builder whose outcome
     * sets all start empty.
     */
    fun permissions(vararg permissions: String): PermissionBuilder {
        val requested = listOf(*permissions)
        // Linked sets keep request order and drop duplicates.
        val normalPermissions = LinkedHashSet<String>()
        val specialPermissions = LinkedHashSet<String>()
        val sdkInt = Build.VERSION.SDK_INT
        val activity = this.block as FragmentActivity
        val targetSdkVersion = activity.applicationInfo.targetSdkVersion

        for (permission in requested) {
            if (allSpecialPermissions.contains(permission)) {
                specialPermissions.add(permission)
                continue
            }
            normalPermissions.add(permission)
        }

        // Background location is requested like a normal permission on API 29, and on API 30 when
        // the app targets below 30.
        if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION") &&
            (sdkInt == 29 || sdkInt == 30 && targetSdkVersion < 30)) {
            specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
            normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
        }

        // Notifications are requested like a normal permission only when both the device and the
        // target SDK are 33 or higher.
        if (specialPermissions.contains("android.permission.POST_NOTIFICATIONS") && sdkInt >= 33 && targetSdkVersion >= 33) {
            specialPermissions.remove("android.permission.POST_NOTIFICATIONS")
            normalPermissions.add("android.permission.POST_NOTIFICATIONS")
        }

        val builder = PermissionBuilder(activity, null, normalPermissions, specialPermissions)
        builder.grantedPermissions = LinkedHashSet<String>()
        builder.deniedPermissions = LinkedHashSet<String>()
        builder.permanentDeniedPermissions = LinkedHashSet<String>()
        builder.tempPermanentDeniedPermissions = LinkedHashSet<String>()
        builder.forwardPermissions = LinkedHashSet<String>()
        builder.activity = activity
        builder.normalPermissions = normalPermissions
        builder.specialPermissions = specialPermissions
        return builder
    }

    companion object {
        @JvmField
        var instance: MultiTypeAdapter? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): MultiTypeAdapter {
            if (instance == null) {
                val adapter = MultiTypeAdapter(0)
                adapter.block = ArrayList<Any>()
                instance = adapter
            }
            return instance!!
        }

        /**
         * Builds a memory-cache result. The disk-cache key and sampled flag come from extras, and
         * sampled defaults to false. The placeholder flag can be set only for an InterceptorChain.
         */
        @JvmStatic
        fun buildResult(
            chain: Interceptor.Chain, request: ImageRequest,
            key: Key, value: MemoryCache.Value
        ): SuccessResult {
            val bitmap = value.bitmap
            // The drawable takes its density from the request context's resources.
            val drawable = BitmapDrawable(request.context.resources, bitmap)
            val dataSource = DataSource.MEMORY_CACHE
            val extras = value.extras
            return SuccessResult(
                drawable, request, dataSource,
                key, extras["coil#disk_cache_key"] as? String,
                (extras["coil#is_sampled"] as? Boolean) ?: false,
                (chain is InterceptorChain) && chain.isPlaceholderCached
            )
        }
    }
}
