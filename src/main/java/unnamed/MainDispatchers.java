/*
 * Chooses, at class load, the Delay implementation used for timed coroutine work. Unless the
 * system property kotlinx.coroutines.main.delay is "true", DefaultExecutor is used, and a
 * SecurityException while reading the property counts as unset. With the property true, the main
 * dispatcher is used if it implements Delay; otherwise DefaultExecutor is used.
 */
package unnamed;

import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public abstract class MainDispatchers {
    public static final Delay MAIN_DISPATCHER;

    static {
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
        }
        Delay dispatcher;
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            dispatcher = DefaultExecutor.INSTANCE;
        } else {
            MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
            dispatcher = mainDispatcher instanceof Delay ? (Delay) mainDispatcher : null;
            MainCoroutineDispatcher immediate = mainDispatcher.getImmediate();
            if (dispatcher == null) {
                dispatcher = DefaultExecutor.INSTANCE;
            }
        }
        MAIN_DISPATCHER = dispatcher;
    }
}
