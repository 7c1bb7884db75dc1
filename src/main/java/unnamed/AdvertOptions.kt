package unnamed

import android.app.Application
import java.io.Serializable

/** The help topics the advert options sheet can explain. */
sealed class HelpTopic : Serializable

object BoldAdvertisingTopic : HelpTopic()

object AdvertDescriptionTopic : HelpTopic()

object MultipleAdvertsTopic : HelpTopic()

object SearchResultsTopic : HelpTopic()

object DurationTopic : HelpTopic()

object EditAdTopic : HelpTopic()

object DeactivateAdTopic : HelpTopic()

object AdvertTypesTopic : HelpTopic()

object ContactSupportTopic : HelpTopic()

/** The sheet explains [topic]; [upgradePrice] is shown when an upgrade price is known. */
class HelpMode(val topic: HelpTopic, val upgradePrice: String?) : Serializable

/** The sheet offers to post another advert. */
object OptionsMode : Serializable

/** Arguments of the advert options sheet. */
class AdvertOptionsArgs(val listing: Any?, val mode: Any, val postingContext: Any?) : Serializable

/** The advert options sheet's draft, kept in saved state under "savedDraft". */
class AdvertOptionsDraft(val listing: Any?, val mode: Any, val postingContext: Any?) : Serializable

class AdvertOptionsState(val sheet: Any?)

/** Builds the advert options rows from string resources. */
class AdvertActionsSheetBuilder(app: Application) : HelpSheetBuilder(app)

/** Requests to post a new advert in the current posting context. */
class RoomAdvertRequest(val postingContext: Any?) : Serializable

class WholePropertyAdvertRequest(val postingContext: Any?) : Serializable
