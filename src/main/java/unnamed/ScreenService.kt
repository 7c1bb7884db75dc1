/*
 * Tracks one ScreenInfo per activity and logs screen_view events to Firebase Analytics. screenFor
 * gives each activity a ScreenInfo with an id from a shared counter. onActivityCreated instead
 * restores one from the activity's saved bundle. reportScreen moves the current screen into
 * previousScreen before logging, and ScreenDelayTask clears lastPauseTime and manualScreen.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** Keeps the resumed activity and its screen, and reports screen views to Firebase Analytics. */
class ScreenService(val host: AppConfig2, private val handler: Handler, private val analytics: FirebaseAnalytics) {

    val lock = Any()
    var resumedActivity: Activity? = null
    var isResumed = false
    var wasPaused = false
    var currentScreen: ScreenInfo? = null
    var previousScreen: ScreenInfo? = null
    var manualScreen: ScreenInfo? = null
    var lastPauseTime = 0L
    /**
     * Keyed by the activity instance.
     */
    val activityScreens: MutableMap<Activity, ScreenInfo> = ConcurrentHashMap()

    /**
     * Ids start at 1 because incrementAndGet runs before the first id is used.
     */
    private val ids = AtomicLong()

    fun scheduler(): Handler = handler

    /** The activity's screen, made (named after its class) on first use. */
    fun screenFor(activity: Activity): ScreenInfo =
        activityScreens.getOrPut(activity) { ScreenInfo(ids.incrementAndGet(), activity.javaClass.simpleName, null) }

    /**
     * Each call moves currentScreen into previousScreen, so reporting the same screen twice leaves
     * both fields holding it.
     */
    fun reportScreen(activity: Activity, screen: ScreenInfo, manual: Boolean) {
        previousScreen = currentScreen
        currentScreen = screen
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen.name)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.javaClass.simpleName)
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Returns without a record when there is no saved state or it has no screen bundle. A
        // restored entry keeps its saved id without advancing the counter, and a missing id reads
        // as 0.
        val saved = savedInstanceState?.getBundle("com.google.app_measurement.screen_service") ?: return
        activityScreens[activity] = ScreenInfo(saved.getLong("id"), saved.getString("name"), saved.getString("referrer_name"))
    }
}
