package unnamed

import kotlin.coroutines.Continuation

/** The registration screen's submit: the entered [settings] go to the registration's event stream (ActionContinuation kind 31). */
class RegisterAction2(settings: SettingsInput?, registration: FormViewModel, completion: Continuation<*>? = null) : suspend () -> Unit {
    private val task = ActionContinuation(settings, registration, completion, 31)

    override suspend fun invoke() = task.invoke()
}
