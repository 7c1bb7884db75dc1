package unnamed

/** The settings screen's observer of its event streams, under the name SettingsFragment uses. */
internal typealias SettingsStateObserver = SettingsEventHandler
