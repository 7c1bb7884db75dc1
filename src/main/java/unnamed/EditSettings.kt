/*
 * A data class holding one settings mode, so its equality and hash come from that mode.
 */
package unnamed

data class EditSettings(
    val mode: SettingsMode
) : DateFormatter()
