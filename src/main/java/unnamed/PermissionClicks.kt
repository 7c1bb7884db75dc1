package unnamed

// Clicks of the permission screen's buttons.

object OpenSettingsClick

object GrantPermissionsClick
