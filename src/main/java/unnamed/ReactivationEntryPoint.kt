package unnamed

/** Gives the user service and HTTP client to code outside the component, such as the reactivation of a dormant account. */
interface ReactivationEntryPoint {
    fun userRestService(): UserRestService

    fun httpClient(): HttpClient
}
