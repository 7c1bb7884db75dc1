package unnamed

/** What the property step of a basic offered advert shows: its internet and parking. */
class DraftProperty(val hasInternet: Boolean, val hasParking: Boolean)

/** The flatmate preferences the property step toggles. */
class DraftPreferences(val couplesWelcome: Boolean, val lgbtqPreferred: Boolean, val petsConsidered: Boolean)

/** Who places the advert. */
class DraftAdvertiser(val type: AdvertiserType?) {
    fun isAgency(): Boolean = type is Agent
}

val AdvertFlatmateDraft.property: DraftProperty
    get() = DraftProperty(amenities.broadband, amenities.offStreetParking)

val AdvertFlatmateDraft.preferences: DraftPreferences
    get() = flatmatePreferences.let {
        DraftPreferences(it.couples, it.lgbtqFriendly, it.pets)
    }

val AdvertFlatmateDraft.advertiser: DraftAdvertiser
    get() = DraftAdvertiser(advertDraft.advertiserType)

/** A draft can be posted once it has been saved through every step. */
val AdvertFlatmateDraft.canPublish: Boolean
    get() = isDraftSaved
