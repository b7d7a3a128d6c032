/*
 * Coroutine exception handler registered under AppUtils.EXCEPTION_HANDLER_KEY that passes a
 * coroutine's exception on to the platform thread pre-handler. The reflective lookup of
 * Thread.getUncaughtExceptionPreHandler runs on the first call and stores its result, a Method or
 * null, in _preHandler for later calls. Concurrent first calls may each perform the lookup, but
 * they store the same result.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtExceptionHandlerImpl extends ContextElement implements ExceptionHandler {
    // Either this (not looked up yet), the cached lookup result, or null
    private volatile Object _preHandler = this;

    public UncaughtExceptionHandlerImpl() {
        super(AppUtils.EXCEPTION_HANDLER_KEY);
    }

    /**
     * Below API 28 only: forwards exception to Thread's pre-handler, found by reflection. On API 28 and
     * above it does nothing.
     */
    @Override
    public final void handleException(Throwable exception) throws IllegalAccessException, InvocationTargetException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Object cached = this._preHandler;
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
            Method method;
            if (cached != this) {
                method = (Method) cached;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    // A method that is not both public and static is treated as absent, since it
                    // is invoked with no receiver.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (Throwable ignored) {
                    // Any lookup failure caches null, so later calls skip the reflection and do
                    // nothing.
                    method = null;
                }
                this._preHandler = method;
            }
            Object preHandler;
            if (method != null) {
                preHandler = method.invoke((Object) null, new Object[0]);
            } else {
                preHandler = null;
            }
            // A pre-handler that is null or of another type is skipped without error.
            if (preHandler instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) preHandler;
            }
            if (uncaughtExceptionHandler != null) {
                // The current thread is passed as the failing thread, since the exception is
                // reported on the thread that runs this handler.
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
