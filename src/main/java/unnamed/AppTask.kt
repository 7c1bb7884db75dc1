package unnamed

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ralletix.App
import kotlinx.coroutines.launch

/** Work of the app that outlives the screen starting it: it runs in the process's scope. */
class AppTask(val app: App, val kind: Int) {
    fun execute(body: suspend () -> Unit) {
        ProcessLifecycleOwner.get().lifecycleScope.launch { body() }
    }
}

/** The body an [AppTask] runs; its callers show no step of their own, so it only completes the task. */
class AppTaskBody(
    private val task: AppTask,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        task.kind
    }
}
