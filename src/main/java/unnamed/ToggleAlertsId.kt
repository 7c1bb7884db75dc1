package unnamed

/** The id of the row that turns alerts on or off on the alert settings list. */
object ToggleAlertsId : ItemId("TOGGLE_ALERTS") {
    private fun readResolve(): Any = ToggleAlertsId
}
