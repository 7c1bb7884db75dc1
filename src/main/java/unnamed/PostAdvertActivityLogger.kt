package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralletix.ui.screen.PostAdvertActivity

/** Reports a failure of the post-advert screen, with what was being done, to the crash reports. */
class ScreenErrorLogger {
    fun report(message: String, error: Throwable) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(message)
        crashlytics.recordException(error)
    }
}

fun PostAdvertActivity.logger(): ScreenErrorLogger = ScreenErrorLogger()
