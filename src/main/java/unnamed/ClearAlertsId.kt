package unnamed

/** The id of the row that clears the alerts on the alert settings list. */
object ClearAlertsId : ItemId("CLEAR_ALERTS") {
    private fun readResolve(): Any = ClearAlertsId
}
