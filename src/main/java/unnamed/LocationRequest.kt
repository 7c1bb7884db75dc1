package unnamed

/** The upgrade screen's arguments, as AccountEventHandler passes them. */
typealias LocationRequest = UpgradeArgs
