package unnamed

/**
 * States and one-off events the saved adverts view model sends to its screen.
 */
sealed class SavedAdvertsAction {
    data class UpdatedAdverts(val item: Any?) : SavedAdvertsAction()
    data class SnackbarWrapper(val snackbar: Any) : SavedAdvertsAction()
    data class ShowSheet(val sheetData: SheetData) : SavedAdvertsAction()
}
