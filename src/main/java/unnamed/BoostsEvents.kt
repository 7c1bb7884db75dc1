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

object Offline

object LoggedOut

object Content

object Refreshing

object Loading
