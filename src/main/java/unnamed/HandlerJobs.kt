package unnamed

import java.util.WeakHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts a step handler's actions in its scope, as BaseViewModel2.launchTask does for view models. */
object HandlerJobs {
    private val jobsByHandler = WeakHashMap<BaseStateHandler, MutableMap<Any, Job>>()

    /**
     * Runs [task] (a suspend function) and hands its result to [onResult]. Bit 1 of [mask] drops
     * [key] and bit 4 drops [onResult]. A keyed task is skipped while one under the same key runs.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchAction(handler: BaseStateHandler, key: Any?, task: Any?, onResult: Any?, mask: Int) {
        val jobKey = if ((mask and 1) != 0) null else key
        val callback = if ((mask and 4) != 0) null else onResult as ((Any?) -> Unit)?
        val block = task as suspend () -> Any?
        val jobs = synchronized(jobsByHandler) { jobsByHandler.getOrPut(handler) { mutableMapOf() } }
        synchronized(jobs) {
            if (jobKey != null && jobs[jobKey]?.isActive == true) return
            val job = handler.scope.launch {
                val result = block()
                callback?.invoke(result)
            }
            if (jobKey != null) jobs[jobKey] = job
        }
    }
}
