package unnamed

/** The search status handler: DraftViewModel built with its SearchStatusHandler constructor. */
typealias SearchStatusHelper = DraftViewModel
