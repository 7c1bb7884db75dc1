package unnamed

/** An event another screen sends over the activity's channel for the settings screen to handle. */
interface SettingsAction4
