package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps [target]'s current activity: the one that most recently was created, started or resumed
 * (kind 0 of MultiLifecycleCallbacks, whose other kinds are measurement-library copies).
 */
class ActivityTracker(val kind: Int, val target: AppDependencies) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        target.currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        target.currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        target.currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
