package unnamed

import java.io.Serializable

/** What the user's account holds: whether it is premium and how many offered and wanted adverts it has. */
data class AccountStats(val isPremium: Boolean, val advertCount: Int, val wantedCount: Int) : Serializable
