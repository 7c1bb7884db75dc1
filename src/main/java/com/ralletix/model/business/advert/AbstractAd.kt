/*
 * Turns the raw, nullable advert values that each subclass supplies into non-null, typed accessors
 * for the rest of the app. Each abstract *Field property is read through a getter that swaps null
 * for an empty string, parses an int, or compares against a companion constant. The contextField
 * value is the one piece of state behind several flags: the markAs* methods write it, and
 * contacted, hidden and isSaved read it back. largePictureUrl, videoThumbnail and videoUrl each
 * return the first non-blank source in a fixed order.
 */
package com.ralletix.model.business.advert

import com.ralletix.model.business.Picture
import com.ralletix.model.business.date.LocalZoneDate
import com.ralletix.model.business.date.ZonedDate
import com.ralletix.model.business.UniqueIdentifiable
import java.io.Serializable

/**
 * Subclasses supply every *Field value, and the getters here only read them. The exceptions are
 * contextField, largePictureUrlField and statusField, which are also written.
 */
abstract class AbstractAd : UniqueIdentifiable, Serializable {
    /**
     * Open so that a subclass can supply its own price; the default is empty.
     */
    open val price: String = ""

    val advertiserName: String
        get() = advertiserNameField.orEmpty()

    val advertiserPhoneNumber: String
        get() = advertiserPhoneNumberField.orEmpty()

    val advertiserProfilePhotoUrl: String
        get() = advertiserProfilePhotoUrlField.orEmpty().replace("square", "large")

    val available: Boolean
        get() = availabilityStatusField != NOT_AVAILABLE

    val bold: String
        get() = boldField.orEmpty()

    val contactableByPhone: Boolean
        get() = YES.equals(contactableByPhoneField, ignoreCase = true)

    val contacted: Boolean
        get() = context == CONTEXT_CONTACTED

    val context: String
        get() = contextField.orEmpty()

    val dateLastRenewed: String
        get() = dateLastRenewedField.orEmpty()

    val datePlaced: String
        get() = datePlacedField.orEmpty()

    val daysOfWeek: String
        get() = daysOfWeekField.orEmpty()

    val earlyBirdRequired: Boolean
        get() = YES.equals(earlyBirdRequiredField, true)

    val featured: String
        get() = featuredField.orEmpty()

    val freeToContact: Boolean
        get() = YES.equals(freeToContactField, true)

    val fullDescription: String
        get() = fullDescriptionField.orEmpty()

    val hidden: Boolean
        get() = context == CONTEXT_HIDDEN

    val id: String
        get() = idField.orEmpty()

    /**
     * Reading and writing do not match: assigning stores into largePictureUrlField, but the getter
     * still prefers videoThumbnail, so the assigned value is not read back while a video or
     * YouTube id exists.
     */
    var largePictureUrl: String
        get() = videoThumbnail
            ?: largePictureUrlField.orEmpty().takeIf { it.isNotEmpty() }
            ?: photos.getOrNull(0)?.largeUrl
            ?: ""
        set(value) {
            largePictureUrlField = value
        }

    val minTerm: Int?
        get() = minTermField?.toIntOrNull()

    val newnessStatus: String
        get() = newnessStatusField.orEmpty()

    val photos: List<Picture>
        get() = photosField.orEmpty()

    val pricePeriod: String
        get() = pricePeriodField.orEmpty()

    var status: String
        get() = statusField.orEmpty()
        set(value) { statusField = value }

    val title: String
        get() = titleField.orEmpty()

    val upgradeApplied: String
        get() = upgradeAppliedField.orEmpty()

    val upgradeDaysLeft: String
        get() = upgradeDaysLeftField.orEmpty()

    val isBold: Boolean
        get() = YES.equals(bold, ignoreCase = true)

    val isFeatured: Boolean
        get() = YES.equals(featured, ignoreCase = true)

    val isLive: Boolean
        get() = LIVE.equals(status, ignoreCase = true)

    val isNew: Boolean
        get() = NEWNESS_STATUS_NEW.equals(newnessStatus, ignoreCase = true)

    val isNewToday: Boolean
        get() = NEWNESS_STATUS_NEW_TODAY.equals(newnessStatus, ignoreCase = true)

    val isSuperRenewedToday: Boolean
        get() = NEWNESS_STATUS_SUPER_RENEWED_TODAY.equals(newnessStatus, ignoreCase = true)

    val isPending: Boolean
        get() = PENDING.equals(status, ignoreCase = true)

    /**
     * These context checks are case-sensitive, unlike the Y flags. A contacted ad counts as saved.
     */
    val isSaved: Boolean
        get() = context == CONTEXT_SHORTLIST || context == CONTEXT_INTEREST || context == CONTEXT_CONTACTED

    override val uniqueId: String
        get() = id

    // Falls back to the YouTube thumbnail when the video has no thumbnail of its own.
    val videoThumbnail: String?
        get() {
            val thumbnail = video?.thumbnail.orEmpty()
            // A thumbnail made only of whitespace counts as missing, just like null.
            if (thumbnail.isNotBlank()) {
                return thumbnail
            }
            val youtubeId = youtubeIdField.orEmpty()
            if (youtubeId.isNotBlank()) {
                // Built from the id alone. The getter returns null only when both the thumbnail
                // and the id are blank.
                return "https://img.youtube.com/vi/$youtubeId/hqdefault.jpg"
            }
            return null
        }

    // Falls back to the YouTube watch page when the video has no player url.
    val videoUrl: String?
        get() {
            val url = video?.url.orEmpty()
            if (url.isNotBlank()) {
                return url
            }
            val youtubeId = youtubeIdField.orEmpty()
            if (youtubeId.isNotBlank()) {
                return "https://www.youtube.com/watch?v=$youtubeId"
            }
            return null
        }

    /**
     * This clears the context entirely and does the same as markAsUnSaved. After markAsContacted,
     * unhiding therefore makes contacted and isSaved false.
     */
    fun markAsUnHidden() {
        contextField = ""
    }

    fun markAsUnSaved() {
        contextField = ""
    }

    fun markAsContacted() {
        contextField = CONTEXT_CONTACTED
    }

    /**
     * Saving always uses the shortlist context. CONTEXT_INTEREST is never set here; isSaved only
     * recognises it.
     */
    fun markAsSaved() {
        contextField = CONTEXT_SHORTLIST
    }

    /**
     * The context holds a single value, so hiding replaces any saved or contacted state.
     */
    fun markAsHidden() {
        contextField = CONTEXT_HIDDEN
    }

    abstract val advertiser: Advertiser?

    abstract val advertiserNameField: String?

    abstract val advertiserPhoneNumberField: String?

    abstract val advertiserProfilePhotoUrlField: String?

    abstract val advertiserUuid: String?

    abstract val availabilityStatusField: String?

    abstract val availableFrom: LocalZoneDate?

    abstract val boldField: String?

    abstract val contactableByPhoneField: String?

    abstract var contextField: String?

    abstract val dateLastLive: ZonedDate?

    abstract val dateLastRenewedField: String?

    abstract val datePlacedField: String?

    abstract val daysOfWeekField: String?

    abstract val earlyBirdRequiredField: String?

    abstract val featuredField: String?

    abstract val freeToContactField: String?

    abstract val fullDescriptionField: String?

    abstract val idField: String?

    abstract var largePictureUrlField: String?

    abstract val maxTermField: String?

    abstract val minTermField: String?

    abstract val newnessStatusField: String?

    abstract val photosField: List<Picture>?

    abstract val pricePeriodField: String?

    abstract var statusField: String?

    abstract val titleField: String?

    abstract val trackAsFeaturedField: String?

    abstract val upgradeAppliedField: String?

    abstract val upgradeDaysLeftField: String?

    abstract val video: Video?

    abstract val youtubeIdField: String?

    val maxTerm: Int?
        get() = maxTermField?.toIntOrNull()

    /**
     * Unlike the other Y flags this comparison is case-sensitive, so "y" gives false.
     */
    val trackAsFeatured: Boolean
        get() = trackAsFeaturedField == YES

    /**
     * These constants are compared against raw field values. Several share a code (MIXED,
     * PROFESSION_MIXED and MALE are all "M"), so a code only has meaning together with the field
     * it was read from.
     */
    companion object {
        const val LIVE = "Live"

        const val PENDING = "Pending"

        const val CONTEXT_SHORTLIST = "shortlist"

        const val CONTEXT_INTEREST = "interest"

        const val CONTEXT_CONTACTED = "contacted"

        /**
         * A hidden ad is stored with the "unsuitable" context.
         */
        const val CONTEXT_HIDDEN = "unsuitable"

        const val NEWNESS_STATUS_NEW = "New"

        const val NEWNESS_STATUS_NEW_TODAY = "New Today"

        const val NEWNESS_STATUS_SUPER_RENEWED_TODAY = "Super Renewed Today"

        const val RENT_OPTION_WHOLE = "whole"

        const val RENT_OPTION_ROOM = "room"

        const val RENT_OPTION_EITHER = "either"

        const val MIXED = "M"

        const val PROFESSION_MIXED = "M"

        const val PROFESSION_PROFESSIONAL = "P"

        const val PROFESSION_STUDENT = "S"

        const val PROPERTY_TYPE_PROPERTY = "property"

        const val PROPERTY_TYPE_FLAT = "flat"

        const val PROPERTY_TYPE_HOUSE = "house"

        const val WEEK_DAYS = "Mon to Fri only"

        const val WEEKENDS = "Weekends only"

        const val ALL_WEEK = "7 days a week"

        const val NOT_AVAILABLE = "Not available"

        const val STRAIGHT = "S"

        const val GAY = "G"

        const val BISEXUAL = "B"

        const val FEMALE = "F"

        const val FEMALE_WHOLE_WORD = "Female"

        const val MALE = "M"

        const val MALE_WHOLE_WORD = "Male"

        const val ACCOMMODATION_STUDIO = "Studio flat"

        const val YES = "Y"
    }
}
