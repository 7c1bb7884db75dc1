package unnamed

/** What the AdvertForm screen asks its host to do (handled by UiEventConsumer). */
sealed interface AdvertFormEvent

object AdvertFormNext : AdvertFormEvent

data class AdvertFormShowMessage(val message: String) : AdvertFormEvent

object AdvertFormBack : AdvertFormEvent
