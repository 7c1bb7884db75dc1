package unnamed

import kotlin.coroutines.Continuation

/**
 * A screen's task started from a callback: kind 12 hands a sign-in result to the sign-in handler,
 * kind 19 makes the given list the selection view model's selection and shows it.
 */
class ScopedTask(
    val first: Any?,
    val second: Any?,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            12 -> {
                val handler = second as EmailSignInRepository
                val result = first as SignInResult
                handler.response = result
                handler.signInResult.postValue(result)
            }
            else -> {
                val viewModel = first as SelectionViewModel
                viewModel.draft.selection = second
                viewModel.render()
            }
        }
    }
}
