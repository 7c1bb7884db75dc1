/*
 * Opens the current region's website URL in a custom tab from the tracked activity, and does
 * nothing when no activity is present.
 */
package unnamed

private suspend fun ScreenViewModel3.showActivitySuspend() {
    activityTracker.activity?.let { activity ->
        val country = PriceFormat.instance
        ComponentDispatcher.openCustomTab(
            activity,
            RegionUtils.current().websiteUrl,
            IndexedAction(4),
            true
        )
    }
}
