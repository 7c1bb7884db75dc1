package unnamed

/** The id of the button row of the settings list. */
object Button : ItemId("BUTTON")
