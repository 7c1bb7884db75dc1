/*
 * Events the AdvertOptions screen posts to its host: closing, a message, chosen args, the primary
 * or secondary option, or an advert, and idle or loading states.
 */
package unnamed

import java.io.Serializable

/** What the AdvertOptions screen asks its host to do (handled by UiEventConsumer). */
sealed interface AdvertOptionsEvent

object AdvertOptionsClose : AdvertOptionsEvent

data class AdvertOptionsShowMessage(val message: String) : AdvertOptionsEvent

data class AdvertOptionsArgsChosen(val args: Serializable) : AdvertOptionsEvent

object AdvertOptionsPrimaryChosen : AdvertOptionsEvent

object AdvertOptionsSecondaryChosen : AdvertOptionsEvent

/**
 * The advert is named by its id only.
 */
data class AdvertOptionsAdvertChosen(val advertId: String) : AdvertOptionsEvent

object AdvertOptionsIdle : AdvertOptionsEvent

object AdvertOptionsLoading : AdvertOptionsEvent
