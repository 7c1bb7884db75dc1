package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob

/** App-wide pieces that background work needs; [context] is the app's coroutine context, which outlives every screen. */
object AppComponents {
    val instance: AppComponents get() = this

    val context: CoroutineContext = SupervisorJob()
}
