package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine body that runs a tab launch in the scope it is launched in. */
class BackgroundActionCoroutine2(private val task: LaunchTabTask, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        task.run()
        return Unit
    }
}
