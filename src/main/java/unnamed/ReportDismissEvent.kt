package unnamed

/** The send confirmation was dismissed without sending. */
class ReportDismissEvent
