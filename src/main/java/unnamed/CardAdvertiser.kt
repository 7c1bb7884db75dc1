package unnamed

import com.ralletix.model.business.advert.offered.OfferedAdvertiser

/** The advertiser shown on an advert's advertiser card: name, verification, last activity and response rate. */
sealed interface CardAdvertiser {
    val name: String?
    val isVerified: Boolean
    val lastActive: Clock?
    val responseRate: ResponseRate?
}

/** An advertiser whose profile gives an advertiser type (agent, landlord, ...). */
data class TypedAdvertiser(
    override val name: String?,
    override val isVerified: Boolean,
    override val lastActive: Clock?,
    override val responseRate: ResponseRate?,
    val advertiserType: String?
) : CardAdvertiser

/** An advertiser whose profile gives no advertiser type. */
data class OtherAdvertiser(
    override val name: String?,
    override val isVerified: Boolean,
    override val lastActive: Clock?,
    override val responseRate: ResponseRate?
) : CardAdvertiser

/** The card's advertiser built from the advert: typed when its profile is an offered advertiser. */
val Advert2.advertiser: CardAdvertiser
    get() {
        val owner = profile
        val name = owner?.fullName ?: name
        val isVerified = screeningChecks?.backgroundChecksSummary != null
        return if (owner is OfferedAdvertiser) {
            TypedAdvertiser(name, isVerified, lastContact, null, owner.advertiserType)
        } else {
            OtherAdvertiser(name, isVerified, lastContact, null)
        }
    }
