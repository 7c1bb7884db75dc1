package unnamed

import java.io.Serializable

/** The upgrade FAQ entry the sheet explains. */
data class UpgradeSheetArgs(val faq: UpgradeFaq) : Serializable
