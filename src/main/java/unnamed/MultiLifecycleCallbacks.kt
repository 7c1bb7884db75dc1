/*
 * Implements every activity lifecycle callback once and lets kind choose among five behaviours,
 * each casting target to a different type. Kind 0 records the latest created, started or resumed
 * activity in AppDependencies. Kind 1 logs Firebase notification-open analytics once per Intent.
 * Kind 2 forwards each event as a task to a MeasurementService. Kind 3 counts starts and stops for
 * every tracker in a ReceiverSet to detect new sessions. Any other kind drives the screen service
 * and session timer of an AppMeasurement. If target does not match the kind, the first callback
 * that casts it throws ClassCastException.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import java.util.Collections
import java.util.WeakHashMap
import com.google.firebase.FirebaseApp

/**
 * Multi LifecycleCallbacks
 */
class MultiLifecycleCallbacks(
    val kind: Int, val target: kotlin.Any
) : Application.ActivityLifecycleCallbacks {
    /**
     * The no-argument form selects kind 1 with a set backed by a WeakHashMap. Each Intent is
     * therefore held only weakly and leaves the set once nothing else references it.
     */
    constructor() : this(1, Collections.newSetFromMap(WeakHashMap<Intent, Boolean>()))

    private fun handleCreateCompat(activity: Activity, bundle: Bundle?) {
        // nothing
    }

    private fun handleDestroyCompat(activity: Activity) {
        // nothing
    }

    private fun handlePauseCompat(activity: Activity) {
        // nothing
    }

    private fun handleResumeCompat(activity: Activity) {
        // nothing
    }

    private fun handleStartCompat(activity: Activity) {
        // nothing
    }

    private fun handleStopCompat(activity: Activity) {
        // nothing
    }

    private fun handleSaveCompat(activity: Activity, bundle: Bundle?) {
        // nothing
    }

    private fun handleSaveStateCompat(activity: Activity, bundle: Bundle?) {
        // nothing
    }

    private fun handleCreateEndCompat(activity: Activity) {
        // nothing
    }

    private fun handleDestroyEndCompat(activity: Activity) {
        // nothing
    }

    private fun handlePauseEndCompat(activity: Activity) {
        // nothing
    }

    private fun handleResumeEndCompat(activity: Activity) {
        // nothing
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (kind) {
            0 -> {
                val activityRef = target as AppDependencies
                activityRef.currentActivity = activity
            }
            1 -> {
                val intent = activity.intent
                // add returns false for an Intent already in the set, so the analytics below run
                // only the first time a given Intent object is seen.
                if (intent != null && (target as MutableSet<Intent>).add(intent)) {
                    var bundle: Bundle? = null
                    // A RuntimeException while reading the extras is swallowed and leaves bundle
                    // null, so nothing is logged for that Intent.
                    try {
                        val extras = intent.extras
                        bundle = if (extras == null) {
                            null
                        } else {
                            extras.getBundle("gcm.n.analytics_data")
                        }
                    } catch (e: RuntimeException) {
                    }
                    // Only bundles whose "google.c.a.e" equals "1" are handled. The "_no" event is
                    // logged for all of them, while the campaign event also needs "google.c.a.tc"
                    // to equal "1".
                    if (bundle != null && "1" == bundle.getString("google.c.a.e")) {
                        val str = "google.c.a.tc"
                        if ("1" == bundle.getString(str)) {
                            // The analytics provider may be absent. In that case the campaign
                            // event is skipped, and the later "_no" call is skipped by its safe
                            // call.
                            val provider = FirebaseApp.getInstance().get(AnalyticsProvider::class.java) as AnalyticsProvider?
                            run {
                                if (Log.isLoggable(
                                        "FirebaseMessaging",
                                        3
                                    )
                                ) {
                                }
                            }
                            if (provider != null) {
                                // The campaign id becomes both the "_ln" user property and the
                                // "campaign" of the "_cmp" event. Bundle.getString returns null
                                // when the key is missing, so both may carry null.
                                val string = bundle.getString("google.c.a.c_id")
                                val analyticsProviderImpl = provider
                                val bundle2 = Bundle()
                                bundle2.putString("source", "Firebase")
                                bundle2.putString("medium", "notification")
                                bundle2.putString("campaign", string)
                                analyticsProviderImpl.setUserProperty("fcm", "_ln", string)
                                analyticsProviderImpl.logEvent("fcm", "_cmp", bundle2)
                            }
                        } else {
                            run {
                                if (Log.isLoggable(
                                        "FirebaseMessaging",
                                        3
                                    )
                                ) {
                                }
                            }
                        }
                        (FirebaseApp.getInstance().get(AnalyticsProvider::class.java) as AnalyticsProvider?)?.logEvent("fcm", "_no", bundle)
                    }
                }
            }
            // Kind 2 hands each event to the MeasurementService as a task. Created uses
            // BundleSaveTask with the saved state. Destroyed, paused, resumed, started and stopped
            // use ActivityTask with codes 4, 3, 0, 1 and 2.
            2 -> {
                val task =
                    BundleSaveTask(this, savedInstanceState, activity)
                val meas = target as MeasurementService
                meas.enqueue(task)
            }
            3 -> {}

            else -> {
                // Any kind above 3 reaches this branch. target must then be an AppMeasurement.
                val meas = target as AppMeasurement
                try {
                    meas.logger().verbose.log("onActivityCreated")
                    // This return is inside try, so the finally block still tells the screen
                    // service about the creation when the activity has no Intent.
                    val intent = activity.intent ?: return
                    var data: Uri? = intent.data
                    // When the Intent's data is missing or not hierarchical, a URL from the
                    // "com.android.vending.referral_url" extra is tried instead. A missing or
                    // empty extra leaves data null.
                    if (data == null || !data.isHierarchical) {
                        val extras2 = intent.extras
                        val str = "com.android.vending.referral_url"
                        data = if (extras2 != null) {
                            val string2 = extras2.getString(str)
                            if (!TextUtils.isEmpty(string2)) {
                                Uri.parse(string2)
                            } else null
                        } else null
                    }
                    // Referrer work is scheduled only for a hierarchical URI.
                    // Uri.getQueryParameter throws on opaque URIs.
                    if (data != null && data.isHierarchical) {
                        meas.prepare()
                        // The source is "gs" when IntentSources classes the Intent as a Google
                        // Search intent, and "auto" otherwise.
                        var str = if (IntentSources.isGoogleSearchIntent(intent)) "gs" else "auto"
                        val queryParameter = data.getQueryParameter("referrer")
                        // The boolean is true only when there is no saved state, meaning a first
                        // creation rather than a restore.
                        val task = ReferrerTask(this, savedInstanceState == null, data, str, queryParameter)
                        meas.scheduler().post(task)
                    }
                } catch (e: RuntimeException) {
                    // A RuntimeException from the referral path is logged here rather than
                    // propagated out of the lifecycle callback.
                    meas.logger().error.logThrowable(e, "Throwable caught in onActivityCreated")
                } finally {
                    // Runs after both success and failure, so the screen service receives every
                    // creation together with its saved state.
                    meas.screenService().onActivityCreated(activity, savedInstanceState)
                }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (kind) {
            0 -> {}
            1 -> {}
            2 -> {
                val f = ActivityTask(this, activity, 4)
                val meas = target as MeasurementService
                meas.enqueue(f)
            }

            3 -> {}

            else -> {
                val meas = target as AppMeasurement
                val screenService = meas.screenService()
                // resumedActivity is cleared, under the screen service lock, only when it is this
                // activity. Destroying a background activity therefore leaves the resumed one
                // recorded.
                synchronized(screenService.lock
                ) {
                    if (activity === screenService.resumedActivity) {
                        screenService.resumedActivity = null
                    }
                }
                // Per-activity screen records are removed only when screen reporting is enabled,
                // the same condition under which onActivitySaveInstanceState reads them.
                if ((screenService.host as AppConfig2).config.isScreenReportingEnabled()) {
                    screenService.activityScreens.remove(activity)
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (kind) {
            0 -> {}

            1 -> {
                // The Intent is removed only when the activity is finishing. An activity that
                // pauses but stays alive keeps its Intent in the set.
                if (activity.isFinishing) {
                    (target as MutableSet<Intent>).remove(activity.intent)
                }
            }

            2 -> {
                val f = ActivityTask(this, activity, 3)
                val meas = target as MeasurementService
                meas.enqueue(f)
            }

            3 -> {}

            else -> {
                val meas = target as AppMeasurement
                val screenService = meas.screenService()
                synchronized(screenService.lock
                ) {
                    // Both flags change together under the lock, so readers holding the same lock
                    // never see one updated without the other.
                    screenService.isResumed = false
                    screenService.wasPaused = true
                }
                (screenService.host as AppConfig2).clock.javaClass
                // The pause time comes from SystemClock.elapsedRealtime, which counts milliseconds
                // since boot and is unaffected by wall-clock changes.
                val time = SystemClock.elapsedRealtime()
                val app = screenService.host as AppConfig2
                // Without screen reporting, the current screen is cleared and ScreenTask mode 1 is
                // posted with the pause time. With reporting, the current screen first becomes
                // previousScreen, then a ScreenUpdateTask carries this activity's screen and the
                // pause time.
                if (!app.config.isScreenReportingEnabled()) {
                    screenService.currentScreen = null
                    screenService.scheduler().post(ScreenTask(screenService, time, 1))
                } else {
                    val name = screenService.screenFor(activity)
                    screenService.previousScreen = screenService.currentScreen
                    screenService.currentScreen = null
                    screenService.scheduler().post(ScreenUpdateTask(screenService, name, time))
                }
                val sessionTimer = meas.sessionTimer()

                (sessionTimer.host as AppConfig2).clock.javaClass
                val time2 = SystemClock.elapsedRealtime()
                // The session timer receives TimerTask mode 0 with the pause time here.
                // onActivityResumed posts mode 1 with the resume time.
                val timerTask = TimerTask(sessionTimer, time2, 0)
                sessionTimer.scheduler().post(timerTask)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (kind) {
            1 -> {}
            0 -> {
                val activityRef = target as AppDependencies
                activityRef.currentActivity = activity
            }

            2 -> {
                val f = ActivityTask(this, activity, 0)
                val meas = target as MeasurementService
                meas.enqueue(f)
            }

            3 -> {}

            else -> {
                val meas = target as AppMeasurement
                val sessionTimer = meas.sessionTimer()
                (sessionTimer.host as AppConfig2).clock.javaClass
                val time = SystemClock.elapsedRealtime()
                val timerTask = TimerTask(sessionTimer, time, 1)
                sessionTimer.scheduler().post(timerTask)
                val screenService = meas.screenService()
                // isResumed is set on every resume. Only a resume by a different activity than the
                // recorded one replaces resumedActivity, clears wasPaused and, with reporting on,
                // clears manualScreen and posts ScreenDelayTask mode 1.
                synchronized(screenService.lock) {
                    screenService.isResumed = true
                    if (activity !== screenService.resumedActivity) {
                        // The inner lock takes the same monitor the outer block already holds.
                        // Kotlin's synchronized is reentrant, so this nesting does not block.
                        synchronized(screenService.lock) {
                            screenService.resumedActivity = activity
                            screenService.wasPaused = false
                        }
                        val app = screenService.host as AppConfig2
                        if (app.config.isScreenReportingEnabled()) {
                            screenService.manualScreen = null
                            screenService.scheduler().post(ScreenDelayTask(screenService, 1))
                        }
                    }
                }
                // Without screen reporting, any manually set screen becomes current. With
                // reporting, the activity's screen is reported and the engagement tracker is sent
                // a ScreenTask with the resume time.
                if (!(screenService.host as AppConfig2).config.isScreenReportingEnabled()) {
                    screenService.currentScreen = screenService.manualScreen
                    screenService.scheduler().post(ScreenDelayTask(screenService, 0))
                } else {
                    val name = screenService.screenFor(activity)
                    screenService.reportScreen(activity, name, false)
                    val tracker = (screenService.host as AppConfig2).engagementTracker()
                    (tracker.host as AppConfig2).clock.javaClass
                    val time2 = SystemClock.elapsedRealtime()
                    val screenTask = ScreenTask(tracker, time2, 0)
                    tracker.scheduler().post(screenTask)
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outBundle: Bundle) {
        when (kind) {
            0 -> {}
            1 -> return
            2 -> {
                // The result object lets this callback receive the bundle the enqueued task
                // produces.
                val result = BlockingResult()

                val task = BundleSaveTask(this, activity, result)
                val meas = target as MeasurementService
                meas.enqueue(task)
                // Blocks the calling thread until the task supplies a bundle or awaitBundle's 50L
                // limit runs out. A null result adds nothing to outBundle.
                val bundle = result.awaitBundle(50L)
                if (bundle != null) {
                    outBundle.putAll(bundle)
                }
            }

            3 -> {}

            else -> {
                val meas = target as AppMeasurement
                val screenService = meas.screenService()
                val app = screenService.host as AppConfig2
                // Nothing is saved when screen reporting is off, or, by the early return on the
                // next line, when the activity has no recorded screen.
                if (!app.config.isScreenReportingEnabled()) {
                    return
                }
                // When a screen is found, its id, name and referrer name are written as one nested
                // bundle under a single key of outBundle.
                val name = screenService.activityScreens[activity] as ScreenInfo? ?: return
                val bundle2 = Bundle()
                bundle2.putLong("id", name.id)
                bundle2.putString("name", name.name)
                bundle2.putString("referrer_name", name.referrerName)
                outBundle.putBundle("com.google.app_measurement.screen_service", bundle2)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (kind) {
            0 -> {
                val activityRef = target as AppDependencies
                activityRef.currentActivity = activity
            }

            2 -> {
                val f = ActivityTask(this, activity, 1)
                val meas = target as MeasurementService
                meas.enqueue(f)
            }

            1 -> {}
            3 -> {
                for (entry in (target as ReceiverSet).trackers as HashSet<TrackerEntry>) {
                    // Only a start made while no activity is started can begin a new session. The
                    // gap since the last stop must reach the session timeout, but never less than
                    // 1000 ms. For example, with a timeout of 500 and the last stop at 10000, a
                    // start at 10999 keeps the session and a start at 11000 sets isNewSession.
                    if (entry.startedCount == 0) {
                        (entry.clock() as com.google.android.gms.common.util.Clock).javaClass
                        val now = SystemClock.elapsedRealtime()
                        val lastStop = entry.lastStopTime
                        if (now >= kotlin.math.max(1000L, entry.sessionTimeout) + lastStop) {
                            entry.isNewSession = true
                        }
                    }
                    // Every tracker counts every start, whether or not auto activity tracking is
                    // on. This keeps it in step with the decrement in onActivityStopped.
                    entry.startedCount++
                    if (entry.autoActivityTracking) {
                        // Campaign parameters come only from the "referrer" query value of a
                        // non-opaque data URI. An Intent without data sends the screen view
                        // without them.
                        val intent = activity.intent
                        val tracker: ExtendedFab = entry.tracker
                        if (intent != null) {
                            val data = intent.data
                            tracker.javaClass
                            if (data != null && !data.isOpaque) {
                                val referrer = data.getQueryParameter("referrer")
                                if (!TextUtils.isEmpty(referrer)) {
                                    // the referrer is itself a query string of campaign parameters
                                    val uri = Uri.parse("http://hostname/?" + referrer)
                                    // Each campaign, anid or click-id value present in the parsed
                                    // referrer is copied into tracker.params under its short key.
                                    // Absent values leave existing entries untouched.
                                    val campaignId = uri.getQueryParameter("utm_id")
                                    val params = tracker.params
                                    if (campaignId != null) {
                                        params.put("&ci", campaignId)
                                    }
                                    val anid = uri.getQueryParameter("anid")
                                    if (anid != null) {
                                        params.put("&anid", anid)
                                    }
                                    val campaign = uri.getQueryParameter("utm_campaign")
                                    if (campaign != null) {
                                        params.put("&cn", campaign)
                                    }
                                    val content = uri.getQueryParameter("utm_content")
                                    if (content != null) {
                                        params.put("&cc", content)
                                    }
                                    val medium = uri.getQueryParameter("utm_medium")
                                    if (medium != null) {
                                        params.put("&cm", medium)
                                    }
                                    val source = uri.getQueryParameter("utm_source")
                                    if (source != null) {
                                        params.put("&cs", source)
                                    }
                                    val term = uri.getQueryParameter("utm_term")
                                    if (term != null) {
                                        params.put("&ck", term)
                                    }
                                    val dclid = uri.getQueryParameter("dclid")
                                    if (dclid != null) {
                                        params.put("&dclid", dclid)
                                    }
                                    val gclid = uri.getQueryParameter("gclid")
                                    if (gclid != null) {
                                        params.put("&gclid", gclid)
                                    }
                                    val aclid = uri.getQueryParameter("aclid")
                                    if (aclid != null) {
                                        params.put("&aclid", aclid)
                                    }
                                }
                            }
                        }

                        // The hit map holds only "&t" at this point, so the "&dr" check always
                        // passes. The REFERRER_NAME extra is then added whenever it is non-empty.
                        val hitParams = HashMap<String, String?>()
                        hitParams.put("&t", "screenview")
                        tracker.javaClass
                        // The screen name is set on the tracker itself, not in the hit map.
                        // canonicalName is null for local and anonymous classes.
                        tracker.set("&cd", activity.javaClass.canonicalName)
                        if (TextUtils.isEmpty(hitParams["&dr"])) {
                            val intent1 = activity.intent
                            var referrerName: String? = null
                            if (intent1 != null) {
                                val stringExtra = intent1.getStringExtra("android.intent.extra.REFERRER_NAME")
                                if (!TextUtils.isEmpty(stringExtra)) {
                                    referrerName = stringExtra
                                }
                            }
                            if (!TextUtils.isEmpty(referrerName)) {
                                hitParams.put("&dr", referrerName)
                            }
                        }
                        tracker.send(hitParams)
                    }
                }
            }

            else -> {}
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (kind) {
            2 -> {
                val f = ActivityTask(this, activity, 2)
                val meas = target as MeasurementService
                meas.enqueue(f)
            }

            1 -> {}
            3 -> {
                for (entry in (target as ReceiverSet).trackers as HashSet<TrackerEntry>) {
                    // max(0, …) keeps the count from going negative when a stop arrives without a
                    // matching start. Reaching zero records the stop time that onActivityStarted
                    // compares against.
                    entry.startedCount = kotlin.math.max(0, entry.startedCount - 1)
                    if (entry.startedCount == 0) {
                        (entry.clock() as com.google.android.gms.common.util.Clock).javaClass
                        entry.lastStopTime = SystemClock.elapsedRealtime()
                    }
                }
            }

            else -> {}
        }
    }
}
