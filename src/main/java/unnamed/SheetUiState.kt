package unnamed

/** What the extra listings sheet shows. */
data class SheetUiState(val screen: ScreenState)
