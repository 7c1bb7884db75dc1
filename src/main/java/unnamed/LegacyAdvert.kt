/*
 * Models the JSON of an advert as the legacy interests API sends it, read with Gson: the advert
 * holds a profile, rent, location, features and media, each a nested object. @SerializedName ties
 * each field to its JSON key, and @Expose keeps the field when Gson is set to read only exposed
 * fields. Fields are private and read through plain getter functions, except the location's public
 * properties; a key missing from the JSON leaves its field at the default, null, or false for
 * isVisible.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An advert as the legacy interests API sends it. */
class LegacyAdvert(
    @Expose @SerializedName("id") private val id: String? = null,
    @Expose @SerializedName("title") private val title: String? = null,
    @Expose @SerializedName("profile") private val profile: LegacyProfile? = null,
    @Expose @SerializedName("rent") private val rent: LegacyRent? = null,
    @Expose @SerializedName("location") private val location: LegacyLocation? = null,
    @Expose @SerializedName("features") private val features: LegacyFeatures? = null,
    @Expose @SerializedName("media") private val media: LegacyMedia? = null,
) : Serializable {
    /**
     * Each getter returns the parsed value as stored, null when the JSON left that key out.
     */
    fun id(): String? = id
    fun title(): String? = title
    fun profile(): LegacyProfile? = profile
    fun rent(): LegacyRent? = rent
    fun location(): LegacyLocation? = location
    fun features(): LegacyFeatures? = features
    fun media(): LegacyMedia? = media
}

/** The advertiser's profile of a legacy advert. */
class LegacyProfile(
    @Expose @SerializedName("firstName") private val firstName: String? = null,
    @Expose @SerializedName("lastName") private val lastName: String? = null,
    @Expose @SerializedName("minAge") private val minAge: Int? = null,
    @Expose @SerializedName("maxAge") private val maxAge: Int? = null,
    @Expose @SerializedName("gender") private val gender: String? = null,
    @Expose @SerializedName("photo") private val photo: LegacyPhoto? = null,
    @Expose @SerializedName("occupation") private val occupation: String? = null,
    @Expose @SerializedName("smokes") private val smokes: Boolean? = null,
    @Expose @SerializedName("hasPets") private val hasPets: Boolean? = null,
    @Expose @SerializedName("phone") private val phone: String? = null,
) : Serializable {
    fun firstName(): String? = firstName
    fun lastName(): String? = lastName
    /**
     * The age bounds arrive as separate nullable numbers, and either may be absent.
     */
    fun minAge(): Int? = minAge
    fun maxAge(): Int? = maxAge
    fun gender(): String? = gender
    fun photo(): LegacyPhoto? = photo
    fun occupation(): String? = occupation
    fun smokes(): Boolean? = smokes
    fun hasPets(): Boolean? = hasPets
    fun phone(): String? = phone
}

/**
 * The advertiser's photo, kept only as its URL string.
 */
class LegacyPhoto(@Expose @SerializedName("url") private val url: String? = null) : Serializable {
    fun url(): String? = url
}

/** A legacy advert's rent: an amount per period. */
class LegacyRent(
    @Expose @SerializedName("period") private val period: String? = null,
    @Expose @SerializedName("amount") private val amount: LegacyAmount? = null,
) : Serializable {
    /**
     * The period is free text from the JSON, and the amount wraps the number.
     */
    fun period(): String? = period
    fun amount(): LegacyAmount? = amount
}

/**
 * A rent amount as a Double, null when the JSON omits its value.
 */
class LegacyAmount(@Expose @SerializedName("value") private val value: Double? = null) : Serializable {
    fun value(): Double? = value
}

/** Where a legacy advert is; shown only when [isVisible]. */
class LegacyLocation(
    @Expose @SerializedName("latitude") val latitude: Double? = null,
    @Expose @SerializedName("longitude") val longitude: Double? = null,
    @Expose @SerializedName("isVisible") val isVisible: Boolean = false,
) : Serializable

/**
 * The feature and photo lists stay null, not empty, when their key is absent.
 */
class LegacyFeatures(@Expose @SerializedName("items") private val items: List<ListingFeature>? = null) : Serializable {
    fun items(): List<ListingFeature>? = items
}

class LegacyMedia(@Expose @SerializedName("photos") private val photos: List<Photo>? = null) : Serializable {
    fun photos(): List<Photo>? = photos
}
