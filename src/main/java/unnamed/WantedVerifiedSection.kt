package unnamed

import com.ralletix.model.business.advert.AbstractAd

/** The server advert model carries no screening checks, so it has no verified-user card. */
@Suppress("UNUSED_PARAMETER")
fun Dialogs.verifiedSection(advert: AbstractAd): VerifiedUserItem? = null
