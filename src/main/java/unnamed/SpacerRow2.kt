package unnamed

/** A settings row that only holds vertical space. */
data class SpacerRow2(val spacer: Spacer) : SettingsListItem(spacer)
