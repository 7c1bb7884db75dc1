package unnamed

/** The screen while its content loads. */
data class LoadingState(val screen: ScreenState)
