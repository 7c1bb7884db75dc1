package unnamed

/** A settings row that only holds vertical space: the settings list's space row, [spacer]'s size high. */
fun SpacerRow2(spacer: Spacer): SettingsListItem = SettingsListItem.Space(spacer, (spacer.value as Number).toInt())
