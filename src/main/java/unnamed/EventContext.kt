package unnamed

import android.app.Application

/** The context attached to analytics events. */
class EventContext(val application: Application, val dateUtils: DateUtils, val factory: EventContextFactory) {
    companion object
}

/** Makes the per-event context values. */
class EventContextFactory(
    val application: Application,
    val dateUtils: DateUtils,
    val helper: AppBoundHelper,
    val timeSource: TimeSource,
)
