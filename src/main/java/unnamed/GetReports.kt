package unnamed

/** A request for a fresh list of reports. */
object ReportsRequested

/** Asks the report screens for a fresh list of reports. */
fun ReportViewModel.getReports() = send(ReportsRequested)
