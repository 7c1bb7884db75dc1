package unnamed

/** Close the bottom sheet. */
object CloseSheetAction
