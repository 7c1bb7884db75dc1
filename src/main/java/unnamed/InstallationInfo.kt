package unnamed

/** The Firebase installation id and its auth token; either is empty when it could not be fetched. */
data class InstallationInfo(val id: String, val token: String)
