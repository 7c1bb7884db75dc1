package unnamed

public suspend fun ReportScope.deleteRegistrations() {
    // Passes null instead of a specific registration to the registrar.
    registrar.deleteRegistrations(null)
}
