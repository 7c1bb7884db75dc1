package unnamed

/** The state a screen handler publishes: the screen it built. */
data class UiState3(val ui: Any?)
