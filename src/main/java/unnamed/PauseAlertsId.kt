package unnamed

/** The id of the row that pauses the alerts on the alert settings list. */
object PauseAlertsId : ItemId("PAUSE_ALERTS") {
    private fun readResolve(): Any = PauseAlertsId
}
