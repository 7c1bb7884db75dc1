package unnamed

import java.io.Serializable

/** What the WhoIsInterested screen asks its host to do (handled by UiEventConsumer). */
sealed interface WhoIsInterestedEvent

data class InterestedShowMessage(val message: String) : WhoIsInterestedEvent

object InterestedNavigateUp : WhoIsInterestedEvent

data class InterestedShowOnboarding(val args: Serializable) : WhoIsInterestedEvent

data class InterestedOpenAdvert(val advert: AdvertModel, val openContact: Boolean) : WhoIsInterestedEvent

data class InterestedOpenProfile(val user: InterestedUser) : WhoIsInterestedEvent

data class InterestedPerformAction(val action: Any) : WhoIsInterestedEvent

data class InterestedOpenUpgrade(val args: Serializable) : WhoIsInterestedEvent

object InterestedOpenMyAdverts : WhoIsInterestedEvent

data class InterestedPlaceAdvert(val args: Serializable) : WhoIsInterestedEvent

object InterestedIdle : WhoIsInterestedEvent

object InterestedLoading : WhoIsInterestedEvent

/** A user who showed interest in an advert. */
interface InterestedUser : Serializable {
    fun userId(): String

    fun name(): String
}
