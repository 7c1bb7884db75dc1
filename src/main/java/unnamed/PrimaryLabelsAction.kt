package unnamed

/** The labels sheet's primary action: open the manage-labels screen. */
object PrimaryLabelsAction
