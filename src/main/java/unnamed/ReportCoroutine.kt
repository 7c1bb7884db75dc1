package unnamed

public suspend fun ReportScope.deleteRegistrations(deletionRequest: DeletionRequestData) {
    // Hands the given deletion request to the registrar.
    measurementManager.deleteRegistrations(deletionRequest)
}
