/*
 * Forwards activity lifecycle callbacks to an AppLifecycleTracker: a post-resume calls onResumed,
 * and each post-start increments the started count.
 */
package unnamed

import android.app.Activity

class ForegroundTracker(private val owner: AppLifecycleTracker) : ActivityLifecycleAdapter() {
    override fun onActivityPostResumed(activity: Activity) {
        owner.onResumed()
    }

    override fun onActivityPostStarted(activity: Activity) {
        with(owner) {
            // ON_START is dispatched only when the first activity starts while a start is pending,
            // and clearing pendingStart stops later starts from dispatching it again.
            startedCount++

            if (startedCount == 1 && pendingStart) {
                registry.handleLifecycleEvent(LifecycleEvent.ON_START)
                pendingStart = false
            }
        }
    }
}
