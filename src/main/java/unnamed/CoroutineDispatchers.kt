package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The dispatchers background work runs on. */
class CoroutineDispatchers {
    companion object {
        @JvmField
        val background: CoroutineContext = Dispatchers.IO
    }
}
