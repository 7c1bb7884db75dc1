package unnamed

/** The state of the post-advert sheet and the option chosen on it. */
sealed interface PostAdvertSheetResult

object PostAdvertSheetIdle : PostAdvertSheetResult

object PostAdvertSheetShown : PostAdvertSheetResult

object PostAdvertSheetClosed : PostAdvertSheetResult

data class PostAdvertOptionChosen(val event: Any) : PostAdvertSheetResult
