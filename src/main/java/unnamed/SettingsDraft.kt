package unnamed

import java.io.Serializable

/** What the settings screen holds: the user's interests, if loaded, and the rows its args gave it. */
class SettingsDraft(
    var interests: List<String>?,
    var notifications: com.ralletix.model.business.Alerts,
    var verificationImage: Any?,
    var verification: VerificationBadges?,
    var reference: Any?,
) : Serializable
