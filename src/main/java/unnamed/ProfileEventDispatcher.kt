package unnamed

import kotlin.coroutines.Continuation

/** Actions of the profile screen that go through its event dispatcher. */
enum class ProfileAction2 { LOGO_CLICK }

/** Hands the profile screen's events to its handler's event stream. */
class ProfileEventDispatcher(private val handler: BaseHandler) {
    fun send(event: Any?) = handler.sendEvent(event)

    fun dispatch(task: Runnable) = task.run()
}

/** Kind 27: sends [event] through [dispatcher]. */
class DispatchEventLambda(
    val event: Any?,
    val dispatcher: ProfileEventDispatcher,
    val completion: Continuation<*>?,
    val kind: Int
) : Runnable {
    override fun run() {
        dispatcher.send(event)
    }
}
