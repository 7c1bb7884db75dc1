package unnamed

/** The user's stored preferences, as the price format sheet takes them. */
typealias PreferencesEntity = UserPrefsDao
