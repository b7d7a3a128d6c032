/*
 * Static holder of a Handler bound to the main looper, so code on any thread can post work to the
 * UI thread, plus a shared HashMap.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MainThreadHolder
{

    public static final Handler mainHandler;
    public static final HashMap cache;

    static
    {
        mainHandler = new Handler(Looper.getMainLooper());
        cache = new HashMap<>();
        new ConcurrentHashMap<>();
        Runtime.getRuntime()
               .availableProcessors();
        new Timer();
    }
}
