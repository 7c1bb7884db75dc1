package unnamed

import java.io.Serializable

// Scroll targets, ids and events of the advertiser type, title and description, and searching in
// steps (AdvertDraftHandler, AdvertFormViewModel).

/** Where the advertiser type step scrolls to when it is drawn. */
sealed interface AdvertiserTypeScrollTarget

/** Where the title and description step scrolls to when it is drawn. */
sealed interface TitleDescriptionScrollTarget

/** The gap under the phone number field. */
data object PhoneNumberSpacerId

/** The empty item above the advertiser type options. */
data object AdvertiserTypeSpacerId

/** Tags the delete icon of the area with [id]. */
data class RemoveAreaId(val id: Any?)

/** Tags the option row of an advertiser type. */
data class AdvertiserTypeOptionId(val type: Any?)

/** The arguments the searching in step is opened with, kept in its saved state under "args". */
class SearchingInArgs : Serializable

/** Asks the screen to show [message] as an error. */
class ShowErrorEvent(val message: String?)
