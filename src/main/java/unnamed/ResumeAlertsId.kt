package unnamed

/** The id of the row that resumes the alerts on the alert settings list. */
object ResumeAlertsId : ItemId("RESUME_ALERTS") {
    private fun readResolve(): Any = ResumeAlertsId
}
