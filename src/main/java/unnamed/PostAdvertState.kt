package unnamed

/** What the post-advert screen shows while its draft loads, once it has loaded, or when it failed. */
sealed interface PostAdvertState

data object LoadingState3 : PostAdvertState

/** The draft belongs on another screen. */
data class RedirectState2(val destination: Any?) : PostAdvertState

data class LoadedState4(val content: Any?) : PostAdvertState

data class ErrorState10(val message: String) : PostAdvertState
