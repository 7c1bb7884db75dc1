package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** Where the app's view model work runs: the main thread, dispatched at once when already on it. */
class AppCoroutines {
    val context: CoroutineContext = Dispatchers.Main.immediate

    companion object {
        val instance = AppCoroutines()
    }
}
