package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Helpers for the screen handlers: posting an event, and launching a refresh in the handler's scope. */
object ViewModelExt {
    fun post(handler: BaseHandler, event: Any?) = handler.sendEvent(event)

    fun wrap(value: Any?): Any? = value

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun launch(handler: BaseHandler, key: Any?, block: Any, dispatcher: Any?, defaults: Int) {
        handler.scope.launch { (block as suspend CoroutineScope.() -> Unit).invoke(this) }
    }
}
