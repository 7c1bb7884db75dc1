package unnamed

import android.app.Application
import kotlin.coroutines.CoroutineContext

/** The state a payment launcher component keeps: its saved state and where it runs. */
class ComponentState(
    val savedState: SavedState,
    val application: Application,
    val arguments: LaunchArguments,
    val workContext: CoroutineContext,
)

object ComponentFactories {
    @JvmStatic
    fun createState(savedState: SavedState, application: Application, arguments: LaunchArguments, workContext: CoroutineContext): ComponentState =
        ComponentState(savedState, application, arguments, workContext)
}
