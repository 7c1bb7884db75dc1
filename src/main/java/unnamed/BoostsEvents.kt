package unnamed

/*
 * What the boosts screen's buttons and rows send, and the states the screen shows.
 */

object ReportAction

object TimeEvent

object DateEvent

object SubmitEvent

object UpgradeEvent

object SelectBoostsEvent

object BuyNowEvent

object ShareEvent

/** What the boosts screen shows: saved with the screen's draft, so it is serializable. */
sealed interface BoostsStatus : java.io.Serializable

object Offline : BoostsStatus

object LoggedOut : BoostsStatus

object Content : BoostsStatus

object Refreshing : BoostsStatus

object Loading : BoostsStatus
