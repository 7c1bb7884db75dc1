package unnamed

import org.json.JSONObject

/** Reads crash-report settings from the settings JSON. */
interface SettingsParser {
    fun parseSettings(kElement: UiComponentFactory, jSONObject: JSONObject): SettingsResult3
}
