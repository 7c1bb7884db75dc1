package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** Supplies the session screen's arguments; [kind] is the binding that asked for them. */
class ArgsSupplier(val kind: Int, private val args: SessionArgs) : javax.inject.Provider<SessionArgs> {
    override fun get(): SessionArgs = args
}

/** The coroutine context session work runs in. */
object WorkContext {
    @JvmField
    val DEFAULT: CoroutineContext = Dispatchers.IO
}

/** Reports the session screen's events. */
interface EventReporter {
    fun report(event: String) = AnalyticsEventBus.trackEvent(event)
}

/** Sends [reporter]'s events from [context]. */
class EventTracker(val reporter: EventReporter, val context: CoroutineContext)

/** Reads the session screen's arguments for the application, working in [workContext]. */
class SessionHelper(val application: Application, val args: ArgsSupplier, val workContext: CoroutineContext)

/** The view model of a screen opened with [SessionArgs]. */
class SessionViewModel(
    application: Application,
    val args: ArgsSupplier,
    val context: CoroutineContext,
    val workContext: CoroutineContext,
    val helper: SessionHelper,
    val tracker: EventTracker,
    val reporter: EventReporter,
) : AndroidViewModel(application)
