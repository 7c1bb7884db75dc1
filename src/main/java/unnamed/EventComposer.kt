package unnamed

import android.app.Application

/** Builds analytics events from time, date, stored preferences and the app helpers. */
class EventComposer(
    val timeSource: TimeSource,
    val dateUtils: DateUtils,
    val preferences: PreferencesWrapper,
    val storage: StorageWrapper,
    val helper: AppBoundHelper,
    val appHelper: AppBoundHelper,
    val application: Application,
)
