package unnamed

import android.app.Application

/**
 * The app's network-backed preference store, built from the profile API and its client, or from
 * the application and a kind.
 */
class AppPreferences private constructor(val kind: Int, val first: Any?, val second: Any?) {
    constructor(profileApi: ProfileApi, httpClient: HttpClient) : this(2, profileApi, httpClient)
    constructor(application: Application, kind: Int) : this(kind, application, null)
}
