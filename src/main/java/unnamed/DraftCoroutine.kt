package unnamed

internal class DraftCoroutine(
    private val owner: BoostsViewModel,
    private val label: Int
) {
    suspend operator fun invoke() {
        when (label) {
            // Label 0 triggers a refresh; any other label redraws from the draft.
            0 -> owner.dispatch(RefreshEvent)

            else -> {
                // fails early when the draft has not been set yet
                owner.draft
                owner.updateUi()
            }
        }
    }
}
