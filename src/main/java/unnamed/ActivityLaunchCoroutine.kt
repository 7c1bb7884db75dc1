package unnamed

class ActivityLaunchCoroutine(val controller: AppController) {
    suspend fun runSuspended() {
        // Nothing opens when no activity is currently tracked.
        controller.activityTracker.currentActivity?.let {
            ComponentDispatcher.openCustomTab(it, ItemId4.config().linkUrl(), FlagProvider(4), true)
        }
    }
}
