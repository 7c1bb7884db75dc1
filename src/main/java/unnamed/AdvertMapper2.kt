package unnamed

import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.model.business.Picture

class AdvertMapper2() {

    constructor(variant: Int) : this()

    companion object {
        @JvmStatic
        fun mapImages(photos: List<Photo>?): ArrayList<Picture>? {
            if (photos == null) {
                return null
            }
            val pictures = ArrayList<Picture>(photos.size)
            for (photo in photos) {
                pictures.add(Picture(null, photo.getUrl(), null, null, false))
            }
            return pictures
        }

        @JvmStatic
        fun mapAdvert(advert: AdvertOffered): AdOffered {
            val property = advert.property
            val rent = property?.rent
            // A null isWhole counts as false.
            val isWhole = property?.isWhole == true
            val availability = property?.availability
            val advertiser = advert.advertiser
            val advertId = advert.id
            val title = advert.title
            val wholeLabel = if (isWhole) "whole" else ""
            val rentPeriod = rent?.period
            // Amounts are cut to Int, so 450.99 becomes 450.
            val rentAmount = rent?.amount?.let { it.amount.toInt() }
            val summary = property?.summary
            val isFeatured = property?.isFeatured
            val roomCount = property?.roomCount
            val rooms = property?.rooms?.items?.map { room ->
                val roomId = room.id
                val priceAmount = room.price?.amount?.let { it.amount.toInt() }
                val pricePeriod = room.price?.period
                val roomType = room.type
                // The flags use "Y" for yes; ensuite gives "" for no and hasPhone gives null.
                val ensuite = if (room.hasEnsuite == true) "Y" else ""
                RoomOffer(roomId, priceAmount, ensuite, pricePeriod, roomType)
            }
            val availableFrom = availability?.availableFrom
            val availableTo = availability?.availableTo
            val firstVideo = advert.videos?.items?.let { Lists.firstItem(it) as AdvertVideo? }
            val pictures = mapImages(advert.photos?.items)
            val advertiserId = advertiser?.id
            val companyName = advertiser?.company?.name
            val firstName = advertiser?.firstName
            val lastName = advertiser?.lastName
            // Missing names become empty text, so both missing gives a lone " ".
            val fullName = (firstName ?: "") + " " + (lastName ?: "")
            val role = advertiser?.role
            val photoUrl = advertiser?.photo?.getUrl()
            var avatarUrl = if (photoUrl != null) {
                // Asks for the "large" image in place of "unmodified"; a blank result is turned
                // into null.
                photoUrl.replace("unmodified", "large")
            } else {
                null
            }
            if (avatarUrl == null || avatarUrl.isBlank()) {
                avatarUrl = null
            }
            val isVerified = advertiser?.isVerified == true
            val phoneNumber = advertiser?.phoneNumber
            val phoneCheck = advertiser?.phoneNumber
            val hasPhone = if (phoneCheck != null && !phoneCheck.isBlank()) "Y" else null
            return AdOffered(
                isFeatured,
                availableFrom,
                wholeLabel,
                rentAmount,
                availableTo,
                rooms,
                summary,
                roomCount,
                role,
                companyName,
                rentPeriod,
                advertId,
                pictures,
                title,
                phoneNumber,
                hasPhone,
                fullName,
                avatarUrl,
                advertiserId,
                isVerified,
                firstVideo,
                -13216,
                -444667393,
                7967
            )
        }
    }
}
