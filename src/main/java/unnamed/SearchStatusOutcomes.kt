package unnamed

/** Outcomes of saving the search status, sent as events to the search status sheet. */
object SearchStatusMissing : ConfirmListData

object SearchStatusUnchanged : ConfirmListData

object SearchStatusUpdated : ConfirmListData

class SearchStatusFailed(val error: Throwable) : ConfirmListData
