package unnamed

import java.io.Serializable

/** How an advert's posting screens were reached. */
enum class AdvertFlow { DRAFT }

/** The arguments of the draft advert screen: the draft's details, the flow and where it was opened from. */
data class DraftScreenArgs(val details: Any?, val flow: AdvertFlow, val source: Any?) : Serializable

/** Asks the screen to open the draft advert screen with [args]. */
class OpenDraftEvent(val args: DraftScreenArgs)
