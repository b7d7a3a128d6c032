/*
 * Static helpers callable from Java. parse delegates to OkHttp's MediaType.get, launch fills in
 * kotlinx's default launch arguments, and the save and restore pair wraps ThreadContextKt.
 * saveThreadContext and restoreThreadContext must be called as a pair on the same thread, with the
 * saved state passed back.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * Java entry to kotlinx launch with Kotlin's default arguments, and to the saving and restoring of
 * a coroutine's thread context.
 */
public class CoroutineLauncher {
    /**
     * What saveThreadContext returns when the context has no thread context elements.
     */
    public static final Object UNDISPATCHED_MARKER = ThreadContextKt.NO_THREAD_ELEMENTS;

    /**
     * The protected constructor stops instances from outside but allows subclassing.
     */
    protected CoroutineLauncher() {
    }

    /**
     * Parses a Content-Type header value such as "text/html; charset=utf-8". A malformed value
     * throws IllegalArgumentException.
     */
    public static okhttp3.MediaType parse(String header) {
        return okhttp3.MediaType.get(header);
    }

    /**
     * Starts block in scope. Mask bit 1 leaves the scope's own context (context is ignored); the
     * start mode is always the default one.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // Example: mask 1 with a dispatcher as context still launches with EmptyCoroutineContext,
        // so only the scope's context applies; a null context does the same.
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    /**
     * Sets the thread context elements of context on the current thread; the returned value is
     * what restoreThreadContext needs to put the previous ones back.
     */
    public static Object saveThreadContext(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }
}
