/*
 * A suspending block, written as a resumable state machine, that shows a snackbar item through the
 * host state. When the result is ActionPerformed, it passes the item's key to the action callback.
 * create builds a fresh instance for each run, and invoke starts it. invokeSuspend runs up to the
 * suspending call, and on resume continues after it; label records which of the two it is doing.
 */
package unnamed

class ActionCoroutine(
    val viewModel: UiConfig,
    val handler: SnackbarItem,
    completion: ResumeCallback<ActionCoroutine>?
) : SuspendLambda(2, completion), Function2<WorkScope, ResumeCallback<Unit>, Any?> {
    var label = 0

    override fun create(
        completion: ResumeCallback<*>,
        value: Any?
    ) = ActionCoroutine(viewModel, handler, completion as ResumeCallback<ActionCoroutine>)

    override fun invoke(
        p1: WorkScope,
        p2: ResumeCallback<Unit>
    ) = (create(p2, p1) as ActionCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {

        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val item = handler
        val config = viewModel
        var outcome: Any? = result

        // Label 1 means the run is resuming after the snackbar call, and any other nonzero label
        // is rejected as an invalid resume.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(outcome)
        } else {
            ResultChecks.throwOnFailure(outcome)
            // The current snackbar, if there is one, is dismissed before the new request is made.
            config.hostState.currentSnackbar.value?.dismiss()
            val message = item.message
            val duration = if (item.indefinite) 3 else 1
            // The label is set before the call, so a later resume takes the resumed branch.
            label = 1

            outcome = config.hostState.runWithState(AddressRequest(duration, message, item.action, false), this)
            if (outcome === suspended) {
                return suspended
            }
        }

        // Only ActionPerformed triggers the callback; any other result just ends with Unit.
        if (outcome == SnackbarDismissReason.ActionPerformed) {
            config.onAction.invoke(item.key)
        }

        return Unit
    }
}
