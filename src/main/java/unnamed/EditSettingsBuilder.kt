package unnamed

/** The edit-settings section builders, as AccountViewModel3 hands them to ScreenViewModel2. */
typealias EditSettingsBuilder = EditFormMessages
