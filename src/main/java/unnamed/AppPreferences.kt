package unnamed

/** The app's network-backed preference store: the profile API and its HTTP client. */
class AppPreferences(val profileApi: ProfileApi, val httpClient: HttpClient)
