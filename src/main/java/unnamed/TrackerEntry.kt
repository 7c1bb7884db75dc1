package unnamed

import com.google.android.gms.common.util.Clock
import com.google.android.gms.common.util.DefaultClock

/**
 * One tracker's session state: started activities, the time the last one stopped, and whether
 * the next hit opens a new session (after [sessionTimeout] ms in the background).
 */
class TrackerEntry(
    val tracker: ExtendedFab,
    var sessionTimeout: Long = 30 * 60 * 1000L,
    var autoActivityTracking: Boolean = true,
) {
    var startedCount = 0
    var lastStopTime = 0L
    var isNewSession = false

    fun clock(): Clock = DefaultClock.getInstance()
}
