package unnamed

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable

/** Runs [callable] once the task it is chained to has finished, whatever its outcome. */
class CallableContinuation(val kind: Int, private val callable: Callable<*>) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? = callable.call()
}

/** Ends a chain: the result of the task before it is dropped. */
class ResultDiscarder(val kind: Int) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? = null
}
