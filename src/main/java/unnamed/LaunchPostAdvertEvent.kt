package unnamed

/** Opens the post-advert flow with [args]. */
data class LaunchPostAdvertEvent(val args: NewAdvertArgs) : UiEvent
