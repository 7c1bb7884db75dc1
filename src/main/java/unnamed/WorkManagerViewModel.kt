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

    /** True while a step given to execute runs. */
    @Volatile
    var isBusy: Boolean = false
        private set

    suspend fun execute(block: suspend () -> Unit) {
        isBusy = true
        try {
            withContext(CoroutineDispatchers.background) { block() }
        } finally {
            isBusy = false
        }
    }
}
