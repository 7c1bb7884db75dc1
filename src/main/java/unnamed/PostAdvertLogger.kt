package unnamed

import com.ralletix.ui.screen.PostAdvertActivity

/** Reports the posting flow's failures as non-fatal errors to the app's analytics. */
class PostAdvertLogger(private val listener: AnalyticsListener) {
    fun report(message: String, error: Throwable) = listener.recordNonFatal(message, error)
}

@Suppress("UnusedReceiverParameter")
fun PostAdvertActivity.logger() = PostAdvertLogger(AnalyticsEventBus)
