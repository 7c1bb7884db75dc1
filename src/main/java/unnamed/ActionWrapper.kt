package unnamed

import kotlin.coroutines.Continuation

/**
 * A screen action handed to a launch as its block: invoked with the launch's continuation, it runs
 * [action] under that continuation. [kind] tells which handler's actions it wraps.
 */
class ActionWrapper(
    private val action: suspend () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(continuation: Any?): Any? = (action as Function1<Any?, Any?>).invoke(continuation)
}
