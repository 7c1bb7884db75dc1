package unnamed

/** A gap between the rows of a settings-style list. */
data class SettingsSpaceItem(val space: SpaceItem7)
