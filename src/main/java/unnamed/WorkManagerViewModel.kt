package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.withContext

/** Background work of one named worker; each step given to execute runs on the background dispatcher. */
abstract class WorkManagerViewModel(
    app: Application,
    private val dispatchers: CoroutineDispatchers,
    val kind: Int
) : AndroidViewModel(app) {

    abstract val workerName: String

    suspend fun execute(block: suspend () -> Unit) {
        withContext(CoroutineDispatchers.background) { block() }
    }
}
