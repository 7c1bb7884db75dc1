package unnamed

import com.ralletix.model.business.Session

/** Paid and not expired, as SessionManager.isUpgraded reads it. */
fun Session.isPremium(): Boolean {
    val expiry = upgradeExpirationDateUtc
    return isPaid && (expiry == null || expiry > System.currentTimeMillis())
}

/** The session carries no restriction flag: only a session at its listing quota limit counts as restricted. */
fun Session.isRestricted(): Boolean = isAtListingQuotaLimit

/** The session carries no free boost credits. */
fun Session.freeBoostCount(): Int = 0

/** The session carries no free upgrade credits. */
fun Session.freeUpgradeCount(): Int = 0

fun SessionManager.isPremiumUser(): Boolean = isUpgraded()
