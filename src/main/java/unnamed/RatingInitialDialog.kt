package unnamed

/** The first app-rating prompt (it records the date it was first shown). */
typealias RatingInitialDialog = RatingDialogFragment
