package unnamed

/** What the settings screen shows: the account email, the alert settings and its sections. */
class SettingsState(var accountEmail: String?, var alerts: Any?, var sections: List<Any?>)
