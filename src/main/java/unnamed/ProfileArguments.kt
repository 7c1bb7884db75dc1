package unnamed

import java.io.Serializable

/** What the profile screen is opened with: whose profile, and the picture to show while it loads. */
data class ProfileArguments(val userId: String, val pictureUri: String? = null) : Serializable
