package unnamed

import android.content.Context
import com.google.android.gms.common.util.Clock
import com.google.android.gms.common.util.DefaultClock

/**
 * The analytics host MultiLifecycleCallbacks reads: its clock, whether screens are reported
 * automatically, and its engagement tracker.
 */
class AppConfig2(context: Context, private val tracker: EngagementTracker) {

    val clock: Clock = DefaultClock.getInstance()

    val config = ScreenReportingConfig(context)

    fun engagementTracker(): EngagementTracker = tracker
}
