package unnamed

import com.ralletix.model.business.Occupation
import com.ralletix.model.business.Picture

/** An advert as the interests list shows it, read from the legacy advert API. */
data class AdvertSummary(
    val rentAmount: Int? = null,
    val minAge: Int? = null,
    val maxAge: Int? = null,
    val smoker: String? = null,
    val location: LegacyLocation? = null,
    val occupation: Occupation? = null,
    val rentPeriod: String? = null,
    val title: String? = null,
    val photos: List<Picture>? = null,
    val advertId: String? = null,
    val phone: String? = null,
    val hasPhone: String? = null,
    val personName: String? = null,
    val largePhotoUrl: String? = null,
    val gender: String? = null,
    val hasPets: Boolean = false,
    val feature: ListingFeature? = null,
    val genders: Gender? = null,
    val advertiserUuid: String? = null,
    val advertiserVerified: Boolean? = null,
) : InterestedUser {
    /** The advertiser, as a row of the interests list holds them: the user a tap on the row opens. */
    override fun userId(): String = advertiserUuid.orEmpty()

    /** The profile's arguments take it as their `name` (ConversationIntent): the user's large photo, shown while the profile loads. */
    override fun name(): String = largePhotoUrl.orEmpty()
}
