package unnamed

/** The summary section of the posting flow, beside the address, advertiser and flatmates sections. */
object SummarySection
