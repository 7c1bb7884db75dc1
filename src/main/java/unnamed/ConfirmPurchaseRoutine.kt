package unnamed

import kotlin.coroutines.Continuation

/** The post-advert confirmation screen's action, handed to its helper in the same way as [PromoteAdvertRoutine]. */
class ConfirmPurchaseRoutine(action: SettingsInput, helper: ConfirmationHelper, completion: Continuation<*>?) : suspend () -> Unit {
    private val task = ActionContinuation(action, helper, completion, 21)

    override suspend fun invoke() = task.invoke()
}
