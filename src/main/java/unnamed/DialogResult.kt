package unnamed

/** How a dialog was closed. */
sealed interface DialogResult

/** The dialog's confirm button was tapped. */
data object ConfirmedResult : DialogResult

/** The dialog was dismissed without a choice. */
data object DismissedResult : DialogResult

/** The dialog's primary action was tapped. */
data object PrimaryActionResult : DialogResult

/** The dialog's secondary action was tapped. */
data object SecondaryActionResult : DialogResult
