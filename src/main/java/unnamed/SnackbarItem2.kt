package unnamed

/** A snackbar of the saved adverts list with an undo action run on the list's handler. */
data class SnackbarItem2(
    val message: String,
    val actionMessage: String,
    val callback: SnackbarUndoAction,
)

/** What a snackbar's action does to the saved adverts handler it is given. */
class SnackbarUndoAction(val action: suspend (SavedAdvertsViewModel) -> Unit)

fun messageAction(action: suspend (SavedAdvertsViewModel) -> Unit): SnackbarUndoAction = SnackbarUndoAction(action)
