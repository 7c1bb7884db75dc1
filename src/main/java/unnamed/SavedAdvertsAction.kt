package unnamed

/**
 * States and one-off events the saved adverts view model sends to its screen (its events are the
 * screen's UiEventConsumer's: [ShowSheet] is SavedAdvertsShowSheet).
 */
sealed class SavedAdvertsAction : SavedAdvertsEvent {
    data class UpdatedAdverts(val item: Any?) : SavedAdvertsAction()
    data class SnackbarWrapper(val snackbar: Any) : SavedAdvertsAction()
    data class ShowSheet(val sheetData: SheetData) : SavedAdvertsAction() {
        val args: SheetData get() = sheetData
    }
}
