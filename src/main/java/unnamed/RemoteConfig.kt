package unnamed

/** The remote configuration is read through RemoteConfigReader. */
typealias RemoteConfig = RemoteConfigReader
