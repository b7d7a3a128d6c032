/*
 * Process-wide helpers kept in one object and exposed to Java as statics. The shared state is
 * application: setApplication caches it, moves the ActivityHolder lifecycle callbacks onto it and,
 * on the first call only, queues InitTask on a shared pool. getApplication returns the cache or
 * recovers the instance by reflection and stores it through setApplication. The screen-size
 * helpers go through getApplication and so depend on that state. The other helpers stand alone:
 * coroutine resume and exception reporting built on kotlinx internals, TLS handshake reading,
 * duration and hex formatting, okio stream wrappers, view wrapping and list building.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.internal.button.DialogActionButton
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.welbevel.cangjingge.biz.common.ArticleWebViewActivity

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.logging.Logger

import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.TlsVersion
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.immutableListOf
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.buffer
import okio.source

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.platformExceptionHandlers
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

/**
 * Kotlin helpers that the app keeps beside the Java AppUtils.
 */
object KtUtils {

        @JvmField
        var items: ArrayList<Any?>? = null

        /**
         * Null until the first non-null setApplication. getApplication and InitTask read it, and
         * setApplication swaps it when a different app arrives.
         */
        @JvmField
        var application: Application? = null

        @Suppress("EXPOSED_PROPERTY_TYPE")
        @JvmField
        val NO_DECISION = Symbol("NO_DECISION")

        @JvmField
        val tlsVersionLookup = TlsVersion.Companion

        @Suppress("EXPOSED_PROPERTY_TYPE")
        @JvmField
        val NULL = Symbol("NULL")

        /**
         * Starts [block] with [value] under [context], restoring the thread context afterwards.
         */
        @JvmStatic
        fun callInContext(
            context: CoroutineContext,
            value: Any?,
            countOrElement: Any?,
            block: suspend (Any?) -> Any?,
            frame: Continuation<Any?>
        ): Any? {
            // The thread context is switched before the block starts, so code that runs before the
            // first suspension sees it.
            val oldValue = updateThreadContext(context, countOrElement)
            // What this returns goes straight back to the caller: either the block's result, or
            // COROUTINE_SUSPENDED when the block suspended and frame will be resumed later.
            return try {
                // This runs synchronously until the first suspension and returns either the result
                // or the suspension marker.
                block.startCoroutineUninterceptedOrReturn(value, ContextFrameContinuation(frame, context))
            } finally {
                // The context is restored in finally, so a block that throws still leaves the
                // thread's previous context in place.
                restoreThreadContext(context, oldValue)
            }
        }

        /**
         * Char minus Char yields the Int distance, so each range maps directly: 'f' - 'a' + 10 is
         * 15 and '7' - '0' is 7.
         */
        @JvmStatic
        fun hexDigitValue(c: Char): Int {
            // Accepts either case, so 'b' and 'B' both give 11. Any other character throws.
            return when (c) {
                in '0'..'9' -> c - '0'
                in 'a'..'f' -> c - 'a' + 10
                in 'A'..'F' -> c - 'A' + 10
                else -> throw IllegalArgumentException("Unexpected hex digit: $c")
            }
        }

        /**
         * The message is built on every call but logged only when the logger allows FINE. A name
         * over 22 characters is printed whole and pushes the colon right.
         */
        @JvmStatic
        fun Logger.simpleLog(
            task: Task,
            queue: TaskQueue,
            name: String
        ) {
            // The name is left-aligned and padded to 22 columns so the fields after it line up.
            fine("${queue.name} ${"%-22s".format(name)}: ${task.name}")
        }

        /**
         * Infix calls bind left to right, so this reads (this and 0xFFFFFF) or (alpha shl 24).
         */
        @JvmStatic
        fun Int.withAlpha(alpha: Int): Int {
            // Keeps the low 24 RGB bits and replaces the top byte. For example,
            // 0x80FF0000.withAlpha(0x40) gives 0x40FF0000. Bits of alpha above 8 are shifted out.
            return this and 0xFFFFFF or (alpha shl 24)
        }

        /**
         * The returned buffer holds written bytes until flush, emit or close pushes them to the
         * sink.
         */
        @JvmStatic
        fun Sink.wrapSink(): BufferedSink {
            return buffer()
        }

        /**
         * The buffer reads ahead, so the underlying source may be consumed beyond what the caller
         * has read.
         */
        @JvmStatic
        fun Source.wrapByteSource(): BufferedSource {
            return buffer()
        }

        @JvmStatic
        fun <T> createProxy(type: Class<T>, invocationHandler: InvocationHandler?): T? {
            // A null handler yields null instead of a proxy. Proxy requires type to be an interface.
            invocationHandler ?: return null
            // The proxy is defined in the class loader of KtUtils, so type must be visible from it
            // or newProxyInstance throws IllegalArgumentException. cast then returns it as T.
            return type.cast(
                Proxy.newProxyInstance(
                    KtUtils::class.java.classLoader, arrayOf<Class<*>>(type), invocationHandler
                )
            )
        }

        /**
         * Wrap view with SkeletonLayout.
         * @param view the view to be wrapped.
         * @param config the skeleton configuration
         * @return SkeletonLayout
         */
        @JvmStatic
        fun wrapWithSkeleton(view: View, config: SkeletonConfig): SkeletonLayout {
            // The index and layout params are read before removal, so the skeleton takes the
            // view's exact slot. A view with no parent is wrapped but not inserted.
            val parent = view.parent as? ViewGroup
            // A parentless view yields index 0, which is never used because there is no parent to
            // add to.
            val index = parent?.indexOfChild(view) ?: 0
            val layoutParams = view.layoutParams
            // Detaching comes first because Android refuses to add a view that still has a parent
            // to another group.
            parent?.removeView(view)

            val skeletonLayout = SkeletonLayout(view.context, null, 0, view, config)
            // Without params the skeleton keeps its own, and addView generates defaults for it.
            layoutParams?.let { skeletonLayout.layoutParams = it }
            // Reinserting at the saved index keeps sibling order: a view that was child 2 is
            // replaced by the skeleton at 2.
            parent?.addView(skeletonLayout, index)
            return skeletonLayout
        }

        @JvmStatic
        fun formatDuration(duration: Long): String {
            // The input is in nanoseconds and rounds half away from zero. Thresholds sit at
            // x99_500 so that rounding never prints "1000 µs". For example, 999_499 gives 999 µs
            // and 999_500 gives 1 ms.
            val valueString = when {
                // For negative values the offset is subtracted, because integer division truncates
                // toward zero.
                duration <= -999_500_000L -> "${(duration - 500_000_000L) / 1_000_000_000L} s "
                // For example, -1_500_000 gives -2_000_000 / 1_000_000 = -2 ms.
                duration <= -999_500L -> "${(duration - 500_000L) / 1_000_000L} ms"
                // Zero lands here and prints 0 µs, because (0 - 500) / 1000 truncates to 0.
                duration <= 0L -> "${(duration - 500L) / 1000L} \u00b5s"
                // For example, 1_499 gives (1_499 + 500) / 1000 = 1 µs.
                duration < 999_500L -> "${(duration + 500L) / 1000L} \u00b5s"
                // For example, 2_500_000 gives 3_000_000 / 1_000_000 = 3 ms.
                duration < 999_500_000L -> "${(duration + 500_000L) / 1_000_000L} ms"
                else -> "${(duration + 500_000_000L) / 1_000_000_000L} s "
            }
            // Right-aligned to 6 columns. Seconds carry a trailing space to match the width of
            // "ms".
            return "%6s".format(valueString)
        }

        /**
         * Builds an okhttp Handshake from a finished JSSE session, mapping the Java names of suite
         * and protocol to okhttp's types.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun SSLSession.readHandshake(): Handshake {
            // Null cipher suites and a "NONE" protocol are rejected as IOException rather than
            // parsed.
            val cipherSuiteName = cipherSuite ?: throw IllegalStateException("cipherSuite == null")

            val suite = when (cipherSuiteName) {
                "TLS_NULL_WITH_NULL_NULL", "SSL_NULL_WITH_NULL_NULL" -> throw IOException("cipherSuite == $cipherSuiteName")
                else -> CipherSuite.forJavaName(cipherSuiteName)
            }

            // A missing protocol throws IllegalStateException, while the named NONE protocol
            // throws IOException, so a caller catching only IOException still sees the first.
            val protocolName = protocol ?: throw IllegalStateException("tlsVersion == null")
            val tlsVersion = when (protocolName) {
                "NONE" -> throw IOException("tlsVersion == NONE")
                else -> TlsVersion.forJavaName(protocolName)
            }

            // An unverified peer gives an empty server certificate list instead of failing the
            // handshake read.
            val serverCertificates = try {
                // The spread copies the peer's certificate array into an immutable list.
                immutableListOf(*peerCertificates)
            } catch (e: SSLPeerUnverifiedException) {
                // Only SSLPeerUnverifiedException is caught; other failures from peerCertificates
                // still propagate.
                emptyList()
            }

            // Null when this side sent no certificates, which gives an empty list.
            val localCertificates = this.localCertificates?.let { immutableListOf(*it) } ?: emptyList()

            // The server list is computed above, so the lambda only returns the captured value.
            return Handshake(tlsVersion, suite, localCertificates) { serverCertificates }
        }

        /**
         * Only a missing buttons layout or actionButtons array reaches error(); a present array is
         * indexed by which.index.
         */
        @JvmStatic
        fun MaterialDialog.getActionButton(which: WhichButton): DialogActionButton {
            // Throws IllegalStateException when the dialog has no buttons layout.
            return view.buttonsLayout?.actionButtons?.get(which.index)
                ?: error("The dialog does not have an attached buttons layout.")
        }

        @JvmStatic
        fun getApplication(): Application {
            // Returns the cached instance. Reflection through ActivityThread is tried only when
            // nothing is cached.
            application?.let { return it }

            // Any reflection failure is printed and becomes null, so the only error a caller sees
            // is the NullPointerException below.
            val reflected: Application? = try {
                // ActivityThread is loaded by name, and its public getApplication is then called
                // on the current thread object.
                val activityThread = Class.forName("android.app.ActivityThread")
                val thread = ActivityHolder.instance.currentActivityThread()
                if (thread != null) {
                    // getMethod finds only public methods, and the invoked method may itself
                    // return null.
                    activityThread.getMethod("getApplication").invoke(thread) as Application?
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // setApplication ignores null, so a failed reflection reaches the throw below.
            setApplication(reflected)
            if (application == null) {
                throw NullPointerException("reflect failed.")
            }

            // Current process name, used only in the log line below
            var processName: String? = try {
                // A missing line makes trim throw, which the catch turns into an empty name.
                val file = File("/proc/" + android.os.Process.myPid() + "/cmdline")
                val reader = BufferedReader(FileReader(file))
                val line = reader.readLine().trim()
                reader.close()
                line
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            // The process name feeds only the log line; each fallback runs only while the name is
            // still null or empty.
            if (TextUtils.isEmpty(processName)) {
                processName = run {
                    try {
                        // application is non-null at this point, so these nested getApplication()
                        // calls return the cached instance.
                        val activityManager = getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                        if (activityManager != null) {
                            val processes = activityManager.runningAppProcesses
                            if (processes != null && processes.size != 0) {
                                val myPid = android.os.Process.myPid()
                                for (info in processes) {
                                    // Only this process's pid counts, and the first match with a
                                    // non-null name ends the search.
                                    if (info.pid == myPid) {
                                        val name = info.processName
                                        if (name != null) {
                                            return@run name
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                    ""
                }
                // The last fallback reads the process name through reflection on the loaded APK's
                // ActivityThread.
                if (TextUtils.isEmpty(processName)) {
                    var name: String? = ""
                    try {
                        val app = getApplication()
                        // getField finds public fields only, inherited ones included. Any failure
                        // here is printed and leaves name as it was.
                        val field = app.javaClass.getField("mLoadedApk")
                        field.isAccessible = true
                        val loadedApk = field.get(app)
                        val declaredField = loadedApk.javaClass.getDeclaredField("mActivityThread")
                        declaredField.isAccessible = true
                        val activityThread = declaredField.get(loadedApk)
                        // A null result leaves processName null, which the log line prints as
                        // null.
                        name = activityThread.javaClass.getDeclaredMethod("getProcessName")
                            .invoke(activityThread) as String?
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    processName = name
                }
            }
            // Reached only after a reflective recovery; calls that find a cached application
            // return before all this.
            Log.i("Utils", "$processName reflect app success.")
            // Cannot be null here, since the check above threw when it was.
            return application!!
        }

        /**
         * Return the screen width.
         *
         * @return the screen width
         */
        @JvmStatic
        fun getScreenWidth(): Int {
            // Returns -1 when no WindowManager is available. getSize may exclude system decoration
            // areas, unlike getRealSize used for height.
            val wm = getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager? ?: return -1
            val point = Point()
            wm.defaultDisplay.getSize(point)
            // The width is in pixels and follows the current orientation.
            return point.x
        }

        /**
         * For step > 0 and this < current, returns the largest value ≤ current congruent to this
         * mod step. For example, 0.calculateNextPosition(10, 3) gives 9. A negative step gives the
         * smallest value ≥ current instead. For example, 9.calculateNextPosition(1, -3) gives 3.
         * Otherwise current is returned.
         */
        @JvmStatic
        fun Int.calculateNextPosition(current: Int, step: Int): Int {
            // A zero step fails with IllegalArgumentException from require before any division.
            require(step != 0) { "Step is zero." }
            return if (step > 0) {
                // When this is not below current nothing moves, so 5.calculateNextPosition(5, 3)
                // is 5.
                if (this < current) {
                    var stride = current % step
                    // Kotlin % keeps the dividend's sign, so every remainder is shifted into 0
                    // until step.
                    if (stride < 0) stride += step
                    var remainder = this % step
                    if (remainder < 0) remainder += step
                    var residue = (stride - remainder) % step
                    if (residue < 0) residue += step
                    // Tracing 0.calculateNextPosition(10, 3): stride 1, remainder 0, residue 1,
                    // result 10 - 1 = 9.
                    current - residue
                } else {
                    current
                }
            } else {
                if (this > current) {
                    // Negating step gives the positive stride that the remainders are taken
                    // against.
                    val absoluteStep = -step
                    val dividend = this % absoluteStep
                    val adjustedDividend = if (dividend >= 0) dividend else dividend + absoluteStep
                    val remainder = current % absoluteStep
                    val adjustedRemainder = if (remainder >= 0) remainder else remainder + absoluteStep
                    val deltaBias = (adjustedDividend - adjustedRemainder) % absoluteStep
                    val positiveResidue = if (deltaBias < 0) deltaBias + absoluteStep else deltaBias
                    // Tracing 9.calculateNextPosition(1, -3): adjustedDividend 0,
                    // adjustedRemainder 1, deltaBias -1 becomes 2, result 1 + 2 = 3.
                    current + positiveResidue
                } else {
                    current
                }
            }
        }

        /**
         * Return the screen height.
         *
         * @return the screen height
         */
        @JvmStatic
        fun getScreenHeight(): Int {
            // Gives the same -1 as the width when no WindowManager exists. getRealSize includes
            // system bars, so this can exceed the usable height.
            val wm = getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager? ?: return -1
            val point = Point()
            wm.defaultDisplay.getRealSize(point)
            // Also in pixels and dependent on orientation.
            return point.y
        }

        @JvmStatic
        fun handleException(context: CoroutineContext, exception: Throwable) {
            // Invoke registered platform handlers first
            for (handler in platformExceptionHandlers) {
                try {
                    // A handler that throws ExceptionSuccessfullyProcessed ends all reporting. Any
                    // other throwable is reported and the loop goes on.
                    handler.handleException(context, exception)
                } catch (processed: ExceptionSuccessfullyProcessed) {
                    return
                } catch (t: Throwable) {
                    // If the handler rethrew the same exception, it is reported as is instead of
                    // being wrapped.
                    val finalException = if (exception === t) {
                        exception
                    } else {
                        // The wrapper takes the handler failure as its cause and keeps the
                        // original as suppressed, so one report shows both.
                        RuntimeException("Exception while trying to handle coroutine exception", t).apply { addSuppressed(exception) }
                    }
                    val thread = Thread.currentThread()
                    // A thread with no handler of its own falls back to its thread group, so the
                    // handler here is never null.
                    thread.uncaughtExceptionHandler.uncaughtException(thread, finalException)
                }
            }
            try {
                // Attaches the coroutine context to the report. Failure to add the suppressed
                // exception is ignored.
                exception.addSuppressed(DiagnosticCoroutineContextException(context))
            } catch (ignored: Throwable) {
            }
            val thread = Thread.currentThread()
            // Runs even when handlers returned normally, so the original can reach both a platform
            // handler and the thread's handler.
            thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
        }

        @JvmStatic
        fun setApplication(app: Application?) {
            // A null app is logged and ignored, leaving any cached application unchanged.
            if (app == null) {
                Log.e("Utils", "app is null.")
                return
            }
            // current decides the path: null means first registration, the same app means nothing
            // to do, and any other app means replacement.
            val current = application
            if (current == null) {
                // application is set before InitTask is queued, so InitTask's read of it sees this
                // app.
                application = app
                val holder = ActivityHolder.instance
                app.registerActivityLifecycleCallbacks(holder)
                // Shared pool keyed by type -2 and priority 5, created on first use
                val poolMap = ThreadPools.poolMap
                // The pool for key -2, slot 5, is looked up or created under the map's lock, so
                // only one executor is ever created for that slot.
                val executor = synchronized(poolMap) {
                    // On a first call poolMap has no -2 entry, so a new inner map is made holding
                    // the fresh executor at 5. Later calls reuse whatever sits at 5.
                    val pools = poolMap[-2]
                    if (pools == null) {
                        val newPools = ConcurrentHashMap<Int, ExecutorService>()
                        val created = PoolFactory.create()
                        newPools[5] = created
                        poolMap[-2] = newPools
                        created
                    } else {
                        var pool = pools[5]
                        if (pool == null) {
                            pool = PoolFactory.create()
                            pools[5] = pool
                        }
                        pool
                    }
                }
                // InitTask runs only on the first registration, never when the application is
                // replaced.
                executor.execute(InitTask())
                // The return keeps a first registration from falling into the replacement code
                // below.
                return
            }
            // Re-registering the same app is a no-op, so callbacks are never registered twice.
            if (current == app) return
            // current was non-null, so application is too on this path.
            val old = application!!
            val holder = ActivityHolder.instance
            // On replacement, tracked activities are cleared and the lifecycle callbacks move from
            // the old app to the new one.
            holder.activities.clear()
            old.unregisterActivityLifecycleCallbacks(holder)
            // The field switches between unregister and register, so the holder never listens to
            // both apps at once.
            application = app
            app.registerActivityLifecycleCallbacks(holder)
        }

        /**
         * Returns false for hop-by-hop header names.
         */
        @JvmStatic
        fun isEndToEnd(name: String?): Boolean {
            // Matching ignores case, and a null name counts as end-to-end.
            return !"Connection".equals(name, ignoreCase = true) &&
                !"Keep-Alive".equals(name, ignoreCase = true) &&
                !"Proxy-Authenticate".equals(name, ignoreCase = true) &&
                !"Proxy-Authorization".equals(name, ignoreCase = true) &&
                !"TE".equals(name, ignoreCase = true) &&
                !"Trailers".equals(name, ignoreCase = true) &&
                !"Transfer-Encoding".equals(name, ignoreCase = true) &&
                !"Upgrade".equals(name, ignoreCase = true)
        }

        /**
         * NONE mode takes no lock, so two threads reading value together may both run initializer;
         * keep such lazies to one thread.
         */
        @JvmStatic
        fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

        /**
         * The default synchronized mode runs initializer at most once under concurrent reads. If
         * it throws, the next read tries again.
         */
        @JvmStatic
        fun <T> syncLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

        /**
         * Adds [element] to [list], turning a single value into a list when needed.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun appendOrCreateList(list: Any?, element: Any?): Any? {
            // A null list returns the element itself. A single non-list value becomes a new
            // two-element list.
            if (list == null) {
                return element
            }
            // The grown list is the same object, yet callers must still keep the return value,
            // since the other cases return something new: null gives x, x gives [x, y], [x, y]
            // gives [x, y, z].
            if (list is ArrayList<*>) {
                (list as ArrayList<Any?>).add(element)
                return list
            }
            // Capacity 4 leaves room for two more appends before the list grows.
            val result = ArrayList<Any?>(4)
            result.add(list)
            result.add(element)
            return result
        }

        @Suppress("EXPOSED_PARAMETER_TYPE")
        @JvmStatic
        fun resumeTask(task: DispatchedTask<*>, continuation: Continuation<Any?>, undispatched: Boolean) {
            // The state is read once so that the exception and the value come from the same
            // snapshot.
            val state = task.takeState()
            val exception = task.getExceptionalResult(state)
            val result: Result<Any?> = if (exception != null) {
                Result.failure(exception)
            } else {
                Result.success(task.getSuccessfulResult<Any?>(state))
            }
            if (undispatched) {
                // undispatched requires a DispatchedContinuation; any other continuation throws
                // ClassCastException here.
                val dispatched = continuation as DispatchedContinuation<Any?>
                val delegate = dispatched.continuation
                val context = delegate.context
                // countOrElement lets updateThreadContext install the continuation's thread
                // elements; getting NO_THREAD_ELEMENTS back means there were none to install.
                val oldValue = updateThreadContext(context, dispatched.countOrElement)
                // A completion is looked up only when updateThreadContext actually changed something.
                val completion = if (oldValue !== NO_THREAD_ELEMENTS) {
                    delegate.updateUndispatchedCompletion(context, oldValue)
                } else {
                    null
                }
                try {
                    // The inner continuation is resumed on this thread under its context's thread
                    // elements, skipping its dispatcher.
                    delegate.resumeWith(result)
                } finally {
                    // The context is restored here unless the completion reports that it will
                    // restore it itself.
                    if (completion == null || completion.clearThreadContext()) {
                        restoreThreadContext(context, oldValue)
                    }
                }
                return
            }
            // Here the continuation itself decides where to run, and no thread context is touched.
            continuation.resumeWith(result)
        }

        @JvmStatic
        fun openArticleWebView(context: Context, url: String, title: String?) {
            // A null title becomes "", so both extras are always set.
            val params = arrayOf<Pair<String, Any?>>("url" to url, "title" to (title ?: ""))
            val intent = Intent(context, ArticleWebViewActivity::class.java)
            for (param in params) {
                // Null values are skipped, and types not listed below throw.
                val value = param.second ?: continue
                // Both values are Strings after the title fallback, so only the String branch is
                // taken here.
                when (value) {
                    is String -> intent.putExtra(param.first, value)
                    is Int -> intent.putExtra(param.first, value)
                    is Long -> intent.putExtra(param.first, value)
                    is Float -> intent.putExtra(param.first, value)
                    is Double -> intent.putExtra(param.first, value)
                    is IntArray -> intent.putExtra(param.first, value)
                    is LongArray -> intent.putExtra(param.first, value)
                    is Serializable -> intent.putExtra(param.first, value)
                    else -> throw IllegalArgumentException("startActivity<reified T : Activity> error: params contains non-defined type, please use context.startActivity.")
                }
            }
            // The intent starts from the given context as is, with no flags added.
            context.startActivity(intent)
        }

        @JvmStatic
        fun InputStream.wrapSource(): Source {
            // Closing the returned Source closes the stream, and bytes are read from it only as
            // the Source is read.
            return source()
        }

        @JvmStatic
        fun ViewGroup.getChildViews(): ArrayList<View> {
            // This is a snapshot in index order. Later changes to the group are not reflected.
            val viewList = ArrayList<View>()
            (0 until childCount).forEach {
                // getChildAt returns a view for every index in range, so the list holds no nulls.
                val view = getChildAt(it)
                viewList.add(view)
            }
            return viewList
        }
}
