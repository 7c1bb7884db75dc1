package unnamed

import java.io.Serializable

/**
 * Arguments of the upgrade screen: where the user came from.
 */
data class UpgradeArgs(val origin: Any?) : Serializable
