package unnamed

import java.io.Serializable

/** What the settings screen holds: the user's interests, if loaded, and the rows its args gave it. */
class SettingsDraft(
    var interests: List<String>?,
    var notifications: Any?,
    var verificationImage: Any?,
    var verification: Any?,
    var reference: Any?,
) : Serializable
