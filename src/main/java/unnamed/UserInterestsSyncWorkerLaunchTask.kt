package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/** Runs [task] in the worker's scope, without waiting for it. */
fun UserInterestsSyncWorker.launchTask(task: (Continuation<Any?>) -> Any?) {
    viewModelScope.launch {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> task(continuation) }
    }
}
