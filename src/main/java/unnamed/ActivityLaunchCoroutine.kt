/*
 * Opens the current region's website in a custom tab, but only while an activity is tracked.
 */
package unnamed

class ActivityLaunchCoroutine(val controller: AppController) {
    suspend fun runSuspended() {
        controller.activityTracker.currentActivity?.let {
            ComponentDispatcher.openCustomTab(it, RegionUtils.current().websiteUrl, FlagProvider(4), true)
        }
    }
}
