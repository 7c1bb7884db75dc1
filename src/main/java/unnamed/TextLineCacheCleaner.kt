package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.reflect.Field

/**
 * Clears the platform's cache of text lines whenever an activity is destroyed, so a cached line
 * does not keep the destroyed activity's text alive.
 */
class TextLineCacheCleaner(private val cachedField: Field) : Application.ActivityLifecycleCallbacks {
    override fun onActivityDestroyed(activity: Activity) {
        val cached = cachedField.get(null) ?: return
        synchronized(cached) {
            val length = java.lang.reflect.Array.getLength(cached)
            for (i in 0 until length) {
                java.lang.reflect.Array.set(cached, i, null)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
