package unnamed

/** The app a sessions settings request is made for: its Firebase app id and its Android build. */
class SessionApplicationInfo(val appId: String, val androidAppInfo: SessionAndroidAppInfo)

/** The installed build: package, version name and build (version code) of the app. */
class SessionAndroidAppInfo(val packageName: String, val versionName: String, val appBuildVersion: String)
