/*
 * Defines the landing screen's events as one sealed interface, so a when over them can be
 * exhaustive. Three objects carry no data, four carry Serializable arguments and one carries a
 * message string.
 */
package unnamed

import java.io.Serializable

/** What the PostAdvertLanding screen asks its host to do (handled by UiEventConsumer). */
sealed interface PostAdvertLandingEvent

object LandingNavigateUp : PostAdvertLandingEvent

data class LandingShowExtraListings(val args: Serializable) : PostAdvertLandingEvent

data class LandingPostAdvert(val args: Serializable) : PostAdvertLandingEvent

data class LandingOpenMyAdverts(val args: Serializable) : PostAdvertLandingEvent

data class LandingShowSheet(val args: Serializable) : PostAdvertLandingEvent

data class LandingShowMessage(val message: String) : PostAdvertLandingEvent

object LandingIdle : PostAdvertLandingEvent

object LandingLoading : PostAdvertLandingEvent
