/*
 * Builds the next form state from the updater's current one, keeping content, header, items,
 * settings and extras, and sets the one field chosen by the change. It submits that state and
 * returns the result of submit.
 */
package unnamed

class UpdateDraftCoroutine(
    private val useCase: DraftUpdater,
    private val change: DraftChange
)
{
    suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        val current = useCase.state
        // Keep the stored data and reset the one-off fields
        val reset = FormUiState(
            content = current.content,
            header = current.header,
            items = current.items,
            settings = current.settings,
            extras = current.extras
        )
        // Each change sets only its own field on the reset copy, so every other field keeps the
        // value of the fresh state.
        val draft = when (change) {
            is ShowMessage -> reset.copy(message = change.message)
            is ShowError -> reset.copy(error = change.error)
            is Confirm -> reset.copy(isConfirmed = true)
            is Dismiss -> reset.copy(isDismissed = true)
            is TriggerEvent -> reset.copy(event = 1)
        }
        return useCase.submit(draft)
    }
}
