package unnamed

import android.app.Application

/** Wraps a preference source together with the application. */
class PreferencesWrapper private constructor(val source: Any, val application: Application) {
    constructor(repository: PreferenceRepository, application: Application) : this(repository as Any, application)
    constructor(remoteConfig: RemoteConfigReader, application: Application) : this(remoteConfig as Any, application)
}
