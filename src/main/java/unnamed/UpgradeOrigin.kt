package unnamed

import java.io.Serializable

/** Where the upgrade screen was opened from, when the opener gives no more detail. */
data object UpgradeOrigin : Serializable
