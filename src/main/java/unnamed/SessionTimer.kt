package unnamed

import android.os.Handler

/** Foreground time: when the app last came to the front and the time spent there so far. */
class SessionTimer(val host: AppConfig2, private val handler: Handler) {

    var resumedAt = 0L
    var foregroundTime = 0L

    fun scheduler(): Handler = handler
}
