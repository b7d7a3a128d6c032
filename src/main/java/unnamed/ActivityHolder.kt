/*
 * Tracks live activities through lifecycle callbacks: each activity is appended when created and
 * removed when destroyed, so the last element is the most recently created activity still alive.
 * The constructor is private, so the one shared instance lives in the companion object.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

/**
 * Keeps the app's live activities, oldest first, once registered as the application's lifecycle
 * callbacks.
 */
class ActivityHolder private constructor() : Application.ActivityLifecycleCallbacks {

    @JvmField
    val activities = LinkedList<Activity>()

    /**
     * The process's ActivityThread, read through its hidden static accessor.
     */
    fun currentActivityThread(): Any? =
        Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    /**
     * remove drops the first entry equal to the activity and does nothing if the activity is
     * absent, for example one created before the holder was registered.
     */
    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        @JvmField
        val instance = ActivityHolder()
    }
}
