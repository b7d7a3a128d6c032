/*
 * Implements a coil image loader. Construction builds a component registry of mappers, keyers,
 * fetchers and a decoder, and an interceptor chain that ends in a loading interceptor. execute
 * merges a request with the loader defaults, waits for its lifecycle to start, shows the
 * placeholder, resolves the size and runs the chain on the request's interceptor dispatcher. It
 * then delivers the result to the target and listener, through a transition for view targets.
 * enqueue runs execute asynchronously in the loader scope and records view-target disposables in
 * the view's request manager, which can hand back an earlier disposable when its reuse flag is
 * set.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import coil.ComponentRegistry
import coil.ImageLoader
import coil.disk.DiskCache
import coil.intercept.Interceptor
import coil.memory.MemoryCache
import coil.request.DefaultRequestOptions
import coil.request.Disposable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.NullRequestData
import coil.request.NullRequestDataException
import coil.request.SuccessResult
import coil.target.GenericViewTarget
import coil.target.Target
import coil.transition.Transition
import coil.EventListener
import coil.decode.BitmapFactoryDecoder
import okhttp3.HttpUrl
import okhttp3.internal.toImmutableList
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import kotlin.Lazy
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

/**
 * memoryCacheLazy is typed Lazy<*> and read through a safe cast, so a value that is not a
 * MemoryCache yields a null memoryCache.
 */
class RealImageLoader(
    @JvmField val context: Context,
    override val defaults: DefaultRequestOptions,
    @JvmField val memoryCacheLazy: Lazy<*>,
    callFactoryLazy: Lazy<*>,
    eventListenerFactoryLazy: Lazy<*>,
    componentRegistry: ComponentRegistry,
    @JvmField val options: ImageLoaderOptions
) : ImageLoader {

    /**
     * The SupervisorJob keeps one failed request from cancelling its siblings, the empty handler
     * swallows any uncaught exception reaching the scope, and Main.immediate runs work without a
     * redispatch when already on the main thread.
     */
    val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main.immediate + CoroutineExceptionHandler { _, _ -> }
    )
    /**
     * Shared by the loading interceptor and the view delegate, and used by execute to build error
     * results.
     */
    val requestService: RequestService
    override val components: ComponentRegistry
    val interceptors: List<Interceptor>

    init {
        // The same callback object goes to both the request service and the loading interceptor.
        val callback = NetworkMemoryCallbacks(this)
        requestService = RequestService(this, callback)
        val builder = ComponentRegistryBuilder(componentRegistry)
        // Several entries register for one type: Uri gets two mappers and four fetchers, one of
        // them the HTTP factory, so the order of these calls is the order they are added.
        builder.addMapper(DataMapper(2), HttpUrl::class.java)
        builder.addMapper(DataMapper(5), String::class.java)
        builder.addMapper(DataMapper(1), Uri::class.java)
        builder.addMapper(DataMapper(4), Uri::class.java)
        // The boxed Integer class is used because request data is an object, so an Int arrives at
        // runtime as java.lang.Integer.
        builder.addMapper(DataMapper(3), Int::class.javaObjectType)
        builder.addMapper(DataMapper(0), ByteArray::class.java)
        // Keyers are added as type pairs straight onto the builder's list, and FileKeyer takes its
        // settings from options.
        builder.keyers.add(Pair(UriKeyer(), Uri::class.java))
        builder.keyers.add(Pair(FileKeyer(options.fileKeyerConfig), File::class.java))
        // The call factory and event listener factory lazies are passed on as they are, without
        // being read here.
        builder.addFetcher(
            HttpFetcherFactory(eventListenerFactoryLazy, callFactoryLazy, options.uriFetcherConfig),
            Uri::class.java
        )
        builder.addFetcher(FetcherFactory(5), File::class.java)
        builder.addFetcher(FetcherFactory(0), Uri::class.java)
        builder.addFetcher(FetcherFactory(3), Uri::class.java)
        builder.addFetcher(FetcherFactory(6), Uri::class.java)
        builder.addFetcher(FetcherFactory(4), Drawable::class.java)
        builder.addFetcher(FetcherFactory(1), Bitmap::class.java)
        builder.addFetcher(FetcherFactory(2), ByteBuffer::class.java)
        builder.decoders.add(BitmapFactoryDecoder.Factory(options.decoderConfig, options.decoderMode))

        // Frozen once and used both for components and for the interceptors chain, so the two hold
        // the same registry interceptors.
        val registryInterceptors = builder.interceptors.toImmutableList()
        components = ComponentRegistryBuilder.registryOf(
            registryInterceptors,
            builder.mappers.toImmutableList(),
            builder.keyers.toImmutableList(),
            builder.fetchers.toImmutableList(),
            builder.decoders.toImmutableList()
        )

        // The loading interceptor always runs last.
        val loadingInterceptor = LoadingInterceptor(this, callback, requestService)
        // Adding with + builds a new list, so the registry's own interceptor list never contains
        // the loading interceptor.
        interceptors = registryInterceptors + loadingInterceptor
    }

    /**
     * Runs one request in the caller's coroutine, bound through the delegate to that coroutine's
     * job and the request lifecycle. Once the try block is entered, delegate.complete runs on each
     * way out, either after normal delivery or from the finally block.
     */
    override suspend fun execute(initialRequest: ImageRequest): ImageResult {
        val job = coroutineContext.job
        val lifecycle = initialRequest.lifecycle
        val initialTarget = initialRequest.target
        // View targets get a delegate that also holds the image loader, request and target; other
        // targets, including a null target, only track lifecycle and job.
        val delegate: RequestDelegate = if (initialTarget is GenericViewTarget<*>) {
            ViewTargetRequestDelegate(requestService.imageLoader, initialRequest, initialTarget, lifecycle, job)
        } else {
            BaseRequestDelegate(lifecycle, job)
        }
        // Runs before the try block, so anything it throws skips error delivery and
        // delegate.complete.
        delegate.assertActive()

        // The rebuilt request fills unset options from the loader defaults and replaces
        // initialRequest for the rest of the method.
        val builder = ImageRequest.Builder(initialRequest, initialRequest.context)
        builder.defaults(defaults)
        val request = builder.build()

        // Events go to EventListener.NONE, so no event callbacks are delivered.
        val eventListener = EventListener.NONE
        val result: ImageResult
        try {
            // Null data is thrown into the catch block, so it ends as an ErrorResult delivered
            // like any other failure.
            if (request.data === NullRequestData) {
                throw NullRequestDataException()
            }
            delegate.start()
            // Suspends until the request's lifecycle is at least started.
            request.lifecycle.awaitStarted()

            // Initializes the memory cache before the request runs.
            memoryCacheLazy.value

            // The placeholder reaches the target before size resolution, which may itself suspend.
            val placeholder = request.placeholder
            request.target?.onStart(placeholder)

            val size = request.sizeResolver.size()
            val placeholderBitmap: Bitmap? = null
            // The chain gets the resolved size and no placeholder bitmap; the result comes back to
            // the calling context for delivery.
            result = withContext(request.interceptorDispatcher) {
                proceedWithInterceptors(request, this@RealImageLoader, size, eventListener, placeholderBitmap)
            }

            // Only SuccessResult and ErrorResult are handled; any other result throws, and the
            // catch turns that into an error result.
            when (result) {
                is SuccessResult -> {
                    val target = request.target
                    val successRequest = result.request
                    val drawable = result.drawable
                    // Non-view targets get the drawable directly. View targets go through the
                    // transition factory, and the NONE factory sets the drawable without animating.
                    if (target !is GenericViewTarget<*>) {
                        target?.onSuccess(drawable)
                    } else {
                        val transition = successRequest.transitionFactory.create(target, result)
                        if (successRequest.transitionFactory === Transition.Factory.NONE) {
                            target.onSuccess(drawable)
                        } else {
                            transition.transition()
                        }
                    }
                    // The listener comes from result.request, which is the request the chain
                    // returned rather than the one passed in.
                    successRequest.listener?.onSuccess(successRequest, result)
                }
                is ErrorResult -> onError(result, request.target, eventListener)
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (throwable: Throwable) {
            try {
                // Cancellation is rethrown without an error result so the coroutine ends as
                // cancelled; the finally still completes the delegate.
                if (throwable is CancellationException) {
                    throw throwable
                }
                // Any other failure, for example null data or an unknown result type, becomes an
                // ErrorResult that is delivered and returned instead of thrown.
                val errorResult = requestService.errorResult(request, throwable)
                onError(errorResult, request.target, eventListener)
                return errorResult
            } finally {
                delegate.complete()
            }
        }
        delegate.complete()
        return result
    }

    /**
     * Reading this property initializes the lazy.
     */
    override val memoryCache: MemoryCache?
        get() = memoryCacheLazy.value as? MemoryCache

    /** No disk cache: network images are fetched every time. */
    override val diskCache: DiskCache?
        get() = null

    /** Cancels every running request; the memory cache is kept. */
    override fun shutdown() {
        // Only the scope's job is cancelled; after this, any later enqueue launches into a
        // cancelled scope.
        scope.coroutineContext.job.cancel()
    }

    /** A builder for a coil loader with the same components; defaults and caches start fresh. */
    override fun newBuilder(): ImageLoader.Builder = ImageLoader.Builder(context).components(components)

    /**
     * Mirrors success delivery: non-view targets get the error drawable directly, view targets get
     * it through the transition unless the factory is NONE, and the listener is called last.
     */
    fun onError(result: ErrorResult, target: Target?, eventListener: EventListener) {
        val request = result.request
        val drawable = result.drawable
        if (target !is GenericViewTarget<*>) {
            target?.onError(drawable)
        } else {
            val transition = request.transitionFactory.create(target, result)
            if (request.transitionFactory === Transition.Factory.NONE) {
                target.onError(drawable)
            } else {
                transition.transition()
            }
        }
        request.listener?.onError(request, result)
    }

    /**
     * async starts execute at once, and with Main.immediate it runs inline up to its first
     * suspension when called on the main thread; the caller does not wait for the result.
     */
    override fun enqueue(request: ImageRequest): Disposable {
        val job = scope.async { execute(request) }
        val target = request.target
        if (target is GenericViewTarget<*>) {
            val manager = getRequestManager(target.view)
            // The manager for this view is locked so concurrent enqueues for it read and write one
            // consistent state.
            synchronized(manager) {
                val disposable = manager.currentDisposable
                // A new disposable replaces the manager's state when none exists yet, when called
                // off the main thread, or when reuse is not flagged. A second main-thread enqueue
                // with reuseDisposable set takes the other branch and gets the first disposable
                // back.
                if (disposable == null || Looper.myLooper() != Looper.getMainLooper() || !manager.reuseDisposable) {
                    manager.pendingJob?.cancel(null)
                    manager.pendingJob = null
                    val newDisposable = RequestDisposable(1, job)
                    manager.currentDisposable = newDisposable
                    return newDisposable
                }
                // Clearing the flag limits reuse to a single enqueue.
                manager.reuseDisposable = false
                return disposable
            }
        }
        // Disposables for non-view targets are not recorded in any manager.
        return RequestDisposable(0, job)
    }
}
