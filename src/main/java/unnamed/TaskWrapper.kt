package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs [task] as a launched block; [kind] only tells the launches apart. */
class TaskWrapper(
    private val task: suspend () -> Any?,
    private val completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        task()
    }
}
