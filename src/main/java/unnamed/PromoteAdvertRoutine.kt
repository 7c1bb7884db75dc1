package unnamed

import kotlin.coroutines.Continuation

/**
 * The manage-advert screen's action, handed to its helper as [AdvertViewModel.handleAction] hands
 * it to the controller (ActionContinuation kind 21).
 */
class PromoteAdvertRoutine(action: SettingsInput, helper: ManageAdvertHelper, completion: Continuation<*>?) : suspend () -> Unit {
    private val task = ActionContinuation(action, helper, completion, 21)

    override suspend fun invoke() = task.invoke()
}
