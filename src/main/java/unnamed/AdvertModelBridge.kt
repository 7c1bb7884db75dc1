package unnamed

import com.ralletix.model.business.Picture
import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.model.business.advert.offered.AdOffered

/** The server advert an advert of the model family was read from, or null when it was built elsewhere. */
val AdvertModel.sourceAd: AbstractAd?
    get() = when (this) {
        is OfferedAdvert -> source
        is WantedAdvert -> source
    }

/** The server advert read as the model family, keeping it as the source of the members below. */
fun AbstractAd.toAdvertModel(): AdvertModel =
    if (this is AdOffered) {
        OfferedAdvert(advertId = id, title = title, status = status, isActive = isLive, photoUrl = largePictureUrl,
            featured = featured, bold = bold, source = this)
    } else {
        WantedAdvert(advertId = id, title = title, status = status, isActive = isLive, photoUrl = largePictureUrl,
            featured = featured, bold = bold, source = this)
    }

val AdvertModel.id: String get() = advertId

val AdvertModel.isLive: Boolean get() = isActive

val AdvertModel.advertiserPhoneNumber: String? get() = sourceAd?.advertiserPhoneNumber

val AdvertModel.videoUrl: String? get() = sourceAd?.videoUrl

val AdvertModel.videoThumbnail: String? get() = sourceAd?.videoThumbnail

val AdvertModel.photos: List<Picture>? get() = sourceAd?.photos

val AdvertModel.advertiser get() = sourceAd?.advertiser

fun AdvertModel.getDetails(): AbstractAd = sourceAd!!
