package unnamed

import android.app.Application

/** Preference-backed repository, in its two module forms. */
class PreferenceRepository private constructor(val application: Application, val parts: List<Any?>) {
    constructor(application: Application, sessionManager: SessionManager2, dateUtils: DateUtils, quotasHelper: ListingQuotasHelper, flag: ConfigFlag) :
        this(application, listOf(sessionManager, dateUtils, quotasHelper, flag))
    constructor(application: Application, timeSource: TimeSource, store: UserPreferencesStore, debugFlag: DebugFlag) :
        this(application, listOf(timeSource, store, debugFlag))
}
