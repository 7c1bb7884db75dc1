package unnamed

/** The user closed the sheet without choosing. */
object DismissAction
