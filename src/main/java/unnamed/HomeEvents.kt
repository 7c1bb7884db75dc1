package unnamed

/** The advert a publish from the home screen posted. */
typealias PostedAdvert = com.ralletix.model.business.AdvertPostedInfo

/** A posted advert, as the confirmation screen the home screen opens for it takes it. */
typealias PostedResult = PostAdvertConfirmationArgs

/** What publishing the home screen's advert draft gave. */
sealed class PublishResult

/** The advert needs a payment first: [redirect] is the payment page. */
data class PublishRedirect(val redirect: String) : PublishResult()

data class PublishSuccess(val advert: PostedAdvert) : PublishResult()

/** The server refused the advert; [message] is shown when it sent one, else the text for [code]. */
data class PublishFailure(val message: String?, val code: String?) : PublishResult()

/** Opens the payment page the publish asked for. */
data class OpenPaymentEvent(val redirect: String)

/** The user picked a location suggestion of the home search. */
data class SuggestionSelectedEvent(val item: ListItem)

/** The home search changed: the list is rebuilt for it. */
object SearchUpdate : AreaEvent

/** Whether the home screen is refreshing, with the message to show, if any. */
data class RefreshingData(val isRefreshing: Boolean, val message: String?)

data class RefreshEvent(val data: RefreshingData)
