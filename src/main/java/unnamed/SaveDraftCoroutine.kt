package unnamed

// Flags the draft as saving while a refresh runs, then clears the flag.

suspend fun BoostsViewModel.saveDraftCoroutine() {
    updateLoadingState(LoadingState.Saving)
    draft.mode = DraftMode.Saving
    draft.saving = true
    // The UI refresh follows both flag changes so it shows the saving state.
    updateUi()
    runWithMinimumDelay(500) { refresh() }
    draft.saving = false
    updateUi()
}
