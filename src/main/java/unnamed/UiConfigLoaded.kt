package unnamed

/** A screen whose UI has been loaded: its header, items and config. */
data class UiConfigLoaded(val content: ScreenUi)
