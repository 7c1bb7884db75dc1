package unnamed

import kotlin.coroutines.Continuation

/** Runs after the conversation draft is saved: the screen is drawn again from the saved draft. */
class ConversationJob(
    val viewModel: ConversationViewModel,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.updateScreenState()
    }
}
