package unnamed

import com.ralletix.model.business.Occupation
import com.ralletix.model.business.Picture

/** An advert as the interests list shows it, read from the legacy advert API. */
data class AdvertSummary(
    val rentAmount: Int?,
    val minAge: Int?,
    val maxAge: Int?,
    val smoker: String?,
    val location: LegacyLocation?,
    val occupation: Occupation?,
    val rentPeriod: String?,
    val title: String?,
    val photos: List<Picture>?,
    val advertId: String?,
    val phone: String?,
    val hasPhone: String?,
    val personName: String?,
    val largePhotoUrl: String?,
    val gender: String?,
    val hasPets: Boolean,
    val feature: ListingFeature?,
)
