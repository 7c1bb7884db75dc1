package unnamed

/** The later app-rating prompt, shown as a reminder after the first one. */
typealias RatingReminderDialog = RatingDialogFragment2
