/*
 * Converts an offered advert, including its property, rooms, photos, first video and advertiser,
 * into the flat AdOffered model. Numbers become strings and flags become "Y" or empty markers.
 * mapAdvert reads every nested value through safe calls, so a missing part gives a null field. It
 * hands the photo list to mapImages.
 */
package unnamed

import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.model.business.Picture
import com.ralletix.model.business.AdRoom
import com.ralletix.model.business.advert.Video as AdvertVideo

class AdvertMapper2() {

    constructor(variant: Int) : this()

    companion object {
        // Returns null for a null list, and otherwise one Picture per photo in the same order that
        // carries only its URL; an empty list gives an empty list.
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
            val isWhole = property?.isWhole == true
            val availability = property?.location
            val advertiser = advert.advertiser
            val advertId = advert.id
            val title = advert.title
            val wholeLabel = if (isWhole) "whole" else ""
            val rentPeriod = rent?.billingPeriod
            // toInt drops any fractional part, so an amount of 450.99 becomes "450".
            val rentAmount = rent?.amount?.let { it.amount.toInt() }
            val summary = property?.type
            val isFeatured = property?.isStudio
            val roomCount = property?.roomsCount
            val rooms = property?.rooms?.rooms?.map { room ->
                val roomId = room.status
                val priceAmount = room.rent?.amount?.let { it.amount.toInt() }
                val pricePeriod = room.rent?.billingPeriod
                val roomType = room.size
                // Only an ensuite value of true gives "Y"; false and null both give an empty
                // string.
                val ensuite = if (room.ensuite == true) "Y" else ""
                AdRoom(statusField = roomId, priceField = priceAmount?.toString(), ensuiteField = ensuite, pricePeriodField = pricePeriod, typeField = roomType)
            }
            // Despite their names, availableFrom holds the location area and availableTo the
            // postcode, and they fill areaField and postcodeField.
            val availableFrom = availability?.area
            val availableTo = availability?.postcode
            // Only the first video is kept; a missing or empty video list leaves video null.
            val firstVideo = advert.videos?.videos?.let { it.firstOrNull() as AdvertVideo? }
            val pictures = mapImages(advert.photos?.photos)
            val advertiserId = advertiser?.uuid
            val companyName = advertiser?.company?.name
            val firstName = advertiser?.firstName
            val lastName = advertiser?.lastName
            // Missing name parts become empty strings, so the name always contains the joining
            // space: a first name alone gives that name plus a trailing space, and no names give "
            // ".
            val fullName = (firstName ?: "") + " " + (lastName ?: "")
            val role = advertiser?.role
            val photoUrl = advertiser?.photo?.getUrl()
            // "unmodified" in the photo URL is swapped for "large", and a blank result is then
            // stored as null.
            var avatarUrl = if (photoUrl != null) {
                photoUrl.replace("unmodified", "large")
            } else {
                null
            }
            if (avatarUrl == null || avatarUrl.isBlank()) {
                avatarUrl = null
            }
            val isVerified = advertiser?.verified == true
            val phoneNumber = advertiser?.telephoneNumber
            val phoneCheck = advertiser?.telephoneNumber
            // The phone flag is "Y" only for a non-blank number, otherwise null, while the raw
            // number passes through unchanged.
            val hasPhone = if (phoneCheck != null && !phoneCheck.isBlank()) "Y" else null
            return AdOffered(
                areaField = availableFrom,
                rentOptionField = wholeLabel,
                minRentField = rentAmount?.toString(),
                postcodeField = availableTo,
                roomsField = rooms,
                propertyTypeField = summary,
                roomsInPropertyField = roomCount?.toString(),
                advertiserTypeField = role,
                companyNameField = companyName,
                pricePeriodField = rentPeriod,
                idField = advertId,
                photosField = pictures,
                titleField = title,
                advertiserPhoneNumberField = phoneNumber,
                contactableByPhoneField = hasPhone,
                advertiserNameField = fullName,
                advertiserProfilePhotoUrlField = avatarUrl,
                advertiserUuid = advertiserId,
                video = firstVideo
            )
        }
    }
}
