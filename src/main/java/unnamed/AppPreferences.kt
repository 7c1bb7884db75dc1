package unnamed

import android.app.Application

/**
 * The app's preference and configuration store, built by the singleton module in several forms:
 * from the date helper, from remote config and the session, from the profile API and its client,
 * or from the application and a kind.
 */
class AppPreferences private constructor(val kind: Int, val first: Any?, val second: Any?) {
    constructor(dateUtils: DateUtils) : this(0, dateUtils, null)
    constructor(remoteConfig: RemoteConfigReader, sessionManager: SessionManager2) : this(1, remoteConfig, sessionManager)
    constructor(profileApi: ProfileApi, httpClient: HttpClient) : this(2, profileApi, httpClient)
    constructor(application: Application, kind: Int) : this(kind, application, null)
}
