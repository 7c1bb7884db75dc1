/*
 * Names where coroutine work runs: main for the UI and IO for blocking work.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers background work runs on. */
class DispatcherProvider {
    val main: CoroutineDispatcher = Dispatchers.Main
    val io: CoroutineDispatcher = Dispatchers.IO

    companion object {
        /**
         * Shared without an instance; it is the same dispatcher as io.
         */
        val background: CoroutineDispatcher = Dispatchers.IO
    }
}
