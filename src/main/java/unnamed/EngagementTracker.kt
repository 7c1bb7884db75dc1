package unnamed

import android.os.Handler
import android.os.Looper

/** Tracks how long the user engages with the app; its tasks run on the main thread's handler. */
class EngagementTracker {

    lateinit var host: AppConfig2

    private val handler = Handler(Looper.getMainLooper())

    fun scheduler(): Handler = handler
}
