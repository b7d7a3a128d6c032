/*
 * Runs its Runnable under the given name; run catches every Throwable and logs it under
 * ThreadUtils, so no uncaught-exception handler ever sees it.
 */
package unnamed;

import android.util.Log;

/**
 * Pool thread made by NamedThreadFactory: a throwable from its task is logged, not rethrown.
 */
public final class NamedThread extends Thread {
    public NamedThread(String name, Runnable runnable) {
        super(runnable, name);
    }

    @Override
    public void run() {
        try {
            super.run();
        } catch (Throwable t) {
            Log.e("ThreadUtils", "Request threw uncaught throwable", t);
        }
    }
}
