package unnamed

import kotlin.coroutines.Continuation

/** The boosts screen's action, handed to its handler as the other screens' routines do (ActionContinuation kind 30). */
class ApplyBoostRoutine(action: SettingsInput, handler: BoostsViewModel, completion: Continuation<*>?) : suspend () -> Unit {
    private val task = ActionContinuation(action, handler, completion, 30)

    override suspend fun invoke() = task.invoke()
}
