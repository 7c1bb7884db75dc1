package unnamed

/** The settings screen's handler: the settings kind of [ScreenViewModel3]. */
typealias SettingsHelper = ScreenViewModel3
