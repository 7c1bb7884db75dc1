/*
 * Turns pointer events on the main pass into hover enter and exit interactions sent to a
 * dispatcher, keeping at most one open enter interaction in pendingTask. createTask opens one and
 * completeTask closes it, both suspending; detaching or cancelling pointer input closes any open
 * one without suspending through cancelDeferredTask.
 */
package unnamed

class DeferredPlayerController : NodeBase(), PointerInputHandler {

    /**
     * Non-null only between an emitted enter and its matching exit, and each exit wraps this same
     * instance.
     */
    var pendingTask: HoverEnterInteraction? = null
    lateinit var dispatcher: InteractionSink

    override fun onPointerEvent(event: PointerEventData, type: PointerPass, id: Long) {
        // Events on other passes are ignored, so each event is acted on once.
        if (type == PointerPass.Main) {
            val eventType = event.type
            // Event type 4 starts the pending task, 5 completes it
            if (PointerEventTypes.matches(eventType, 4)) {
                CoroutineUtils.launch(nodeScope(), null, null, EnterTaskLambda(this, null), 3)
            } else if (PointerEventTypes.matches(eventType, 5)) {
                CoroutineUtils.launch(nodeScope(), null, null, ExitTaskLambda(this, null), 3)
            }
        }
    }

    override fun onDetach() {
        cancelDeferredTask()
    }

    override fun onCancelPointerInput() {
        cancelDeferredTask()
    }

    suspend fun createTask() {
        val task = pendingTask

        // A second call while one is open emits nothing, so enters never stack without an exit.
        if (task == null) {
            val createdTask = HoverEnterInteraction()
            dispatcher.emit(createdTask)
            pendingTask = createdTask
        }
    }

    suspend fun completeTask() {
        val task = pendingTask

        if (task != null) {
            dispatcher.emit(HoverExitInteraction(task))
            pendingTask = null
        }
    }

    fun cancelDeferredTask() {
        val task = pendingTask

        if (task != null) {
            // tryEmit is used because the detach and cancel callbacks cannot suspend, and
            // pendingTask is cleared whether or not the emit is accepted.
            dispatcher.tryEmit(HoverExitInteraction(task))
            pendingTask = null
        }
    }
}
