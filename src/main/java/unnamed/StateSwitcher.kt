/*
 * runWithState publishes a State holding the request and its continuation. It then suspends until
 * someone resumes that continuation and returns the value passed in.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

class StateSwitcher {
    // Serializes requests so only one is exposed through [state] at a time
    val mutex = Mutex()
    val state = mutableStateOf<State?>(null, structuralEqualityPolicy())

    suspend fun runWithState(request: AddressRequest): Any? {
        mutex.lock()
        try {
            try {
                return suspendCancellableCoroutine {
                    state.value = State(request, it)
                }
            } finally {
                // The state is cleared after resumption or cancellation, before the mutex admits
                // the next request.
                state.value = null
            }
        } finally {
            mutex.unlock()
        }
    }
}
