/*
 * Wraps BaseHandler so callers can publish state, send navigation targets as events, and check
 * whether the handler's scope is still active.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** A screen that searches through [api] and asks for permissions through [helper]. */
class SearchableViewModel(scope: CoroutineScope, val api: Any?, val helper: Any?) :
    BaseHandler(MutableLiveData<Any?>(), null, null, scope) {
    @get:JvmName("currentState")
    @set:JvmName("replaceState")
    var state: Any? = ArrayList<Any?>()

    fun isActive(): Boolean = scope.isActive

    fun navigate(target: Any) = sendEvent(target)

    fun emit(value: Any?) = setState(value)

    companion object {
        // Publishes the held state field as the handler's state; that field is an empty list until
        // it is replaced.
        fun start(viewModel: SearchableViewModel) = viewModel.setState(viewModel.state)
    }
}
