package unnamed

import androidx.fragment.app.Fragment

/**
 * Where ViewUtils3 reports a fragment used while not ready: the analytics "Using_dead_fragment"
 * event (AnalyticsTracker.logDeadFragment), which has no static way in until the analytics
 * listeners build, so nothing is sent yet.
 */
object FragmentTracker {
    fun track(fragment: Fragment) {}
}
