package unnamed

/**
 * The advertiser type an account type names, as the API writes roles; null for an unknown one.
 * [fromDraft] is kept from the callers' shape; the roles map the same either way.
 */
@Suppress("UNUSED_PARAMETER")
fun String.toAdvertiserType(fromDraft: Boolean): AdvertiserType? = when (this) {
    "agent" -> Agent
    "current_tenants" -> CurrentTenants
    "current_flatmate" -> CurrentFlatmate
    "former_flatmate" -> FormerFlatmate
    "live_in_landlord" -> LiveInLandlord
    "live_out_landlord" -> LiveOutLandlord
    "co_live_building" -> CoLiveBuilding
    else -> null
}

/** Advertisers trading as a company are reached by email, so they need one. */
fun AdvertiserType.requiresEmail(): Boolean = this is CompanyAdvertiser
