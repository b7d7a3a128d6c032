/*
 * Lifecycle observer on the application that keeps one activity reference up to date; only the
 * resume and destroy callbacks do any work, and the other callbacks are empty.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.welbevel.cangjingge.BaseApplication;

/**
 * Keeps BaseApplication.currentActivity on the activity in front: set on resume, cleared when that
 * activity is destroyed.
 */
public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final BaseApplication application;

    public AppLifecycleCallbacks(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Each resume overwrites the reference, so after moving from activity A to activity B it
        // already holds B while A is still alive.
        application.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compared by identity so that destroying a background activity leaves the front one in
        // place: if A is destroyed after B resumed, B stays, and only the tracked activity is ever
        // cleared.
        if (application.currentActivity == activity) {
            application.currentActivity = null;
        }
    }
}
