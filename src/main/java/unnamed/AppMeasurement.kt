/*
 * Builds one logger, one main-looper handler, and a screen service and session timer that share
 * that handler and the host. The accessors return these same instances on every call, and prepare
 * does nothing.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * The analytics host the default kind of MultiLifecycleCallbacks reports to: its log, its
 * main-thread scheduler, the screen service and the session timer.
 */
class AppMeasurement(val host: AppConfig2, val analytics: com.google.firebase.analytics.FirebaseAnalytics) {

    /**
     * Each channel writes at its fixed priority under the tag FA; the throwable form adds the
     * stack trace on a new line, the value form appends the value after a colon.
     */
    class Channel(private val priority: Int) {
        fun log(message: String) {
            Log.println(priority, "FA", message)
        }

        fun logThrowable(e: Throwable, message: String) {
            Log.println(priority, "FA", message + "\n" + Log.getStackTraceString(e))
        }

        fun logValue(value: Any?, message: String) {
            Log.println(priority, "FA", "$message: $value")
        }
    }

    class Logger {
        val verbose = Channel(Log.VERBOSE)
        val error = Channel(Log.ERROR)
    }

    private val logger = Logger()
    private val handler = Handler(Looper.getMainLooper())
    private val screens = ScreenService(host, handler, analytics)
    private val timer = SessionTimer(host, handler)

    fun logger(): Logger = logger

    fun prepare() {}

    fun scheduler(): Handler = handler

    fun screenService(): ScreenService = screens

    fun sessionTimer(): SessionTimer = timer
}
