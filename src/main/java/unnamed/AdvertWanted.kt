/*
 * Holds a wanted advert as read from JSON by Gson, with nested types for the advertiser, budget,
 * photos and videos; each JSON key is bound by @SerializedName. Every property has a private
 * setter, so values arrive through Gson's reflective field writes and outside code can only read
 * them. Each class defines value equality, a matching hash and a readable toString over all of its
 * fields, so two instances parsed from the same JSON compare equal. All types are Serializable and
 * can be placed in a Bundle or Intent as one object.
 */
package unnamed

import com.ralletix.model.business.fads.Amount
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AdvertWanted : Serializable {
    @Expose
    @SerializedName("id")
    lateinit var id: String
        private set
    @Expose
    @SerializedName("title")
    var title: String? = null
        private set
    @Expose
    @SerializedName("advertiser")
    var advertiser: Advertiser? = null
        private set
    @Expose
    @SerializedName("genders")
    private var genderField: Gender? = null
    /**
     * Returns whatever Gender.copy() produces rather than the stored field itself, and stays null
     * when the field is null.
     */
    val genders: Gender?
        get() = genderField?.let { it.copy() }
    @Expose
    @SerializedName("budget")
    var budget: Budget? = null
        private set
    @Expose
    @SerializedName("photos")
    var photos: Photos? = null
        private set
    @Expose
    @SerializedName("videos")
    var videos: Videos? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvertWanted) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (advertiser != other.advertiser) return false
        // Compares the backing field directly, so equality checks never call copy().
        if (genderField != other.genderField) return false
        if (budget != other.budget) return false
        if (photos != other.photos) return false
        if (videos != other.videos) return false

        return true
    }

    /**
     * Combines the same seven fields that equals compares, using the 31 multiplier with 0 for
     * null. For example, if id hashes to 1 and every other field is null, the result is 1
     * multiplied by 31 six times, which is 887503681.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (advertiser?.hashCode() ?: 0)
        result = 31 * result + (genderField?.hashCode() ?: 0)
        result = 31 * result + (budget?.hashCode() ?: 0)
        result = 31 * result + (photos?.hashCode() ?: 0)
        result = 31 * result + (videos?.hashCode() ?: 0)

        return result
    }

    /**
     * Prints the nested objects through their own toString, so the output includes the
     * advertiser's names and telephone number.
     */
    override fun toString(): String {
        return "AdvertWanted(id=$id, title=$title, advertiser=$advertiser, genderField=$genderField, budget=$budget, photos=$photos, videos=$videos)"
    }

    /**
     * Advertiser details nested under "advertiser"; the JSON keys use snake_case, for example
     * "first_name" and "profile_photo".
     */
    class Advertiser : Serializable {
        @Expose
        @SerializedName("uuid")
        var uuid: String? = null
            private set
        @Expose
        @SerializedName("first_name")
        var firstName: String? = null
            private set
        @Expose
        @SerializedName("last_name")
        var lastName: String? = null
            private set
        @Expose
        @SerializedName("min_age")
        var minAge: Int? = null
            private set
        @Expose
        @SerializedName("max_age")
        var maxAge: Int? = null
            private set
        @Expose
        @SerializedName("profile_photo")
        var photo: Photo? = null
            private set
        @Expose
        @SerializedName("occupation")
        var occupation: String? = null
            private set
        @Expose
        @SerializedName("couples")
        var couples: Boolean? = null
            private set
        @Expose
        @SerializedName("verified")
        var verified: Boolean? = null
            private set
        @Expose
        @SerializedName("telephone_number")
        var telephoneNumber: String? = null
            private set

        /**
         * Two advertisers are equal only when all ten fields match, and null matches only null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Advertiser) return false
            if (uuid != other.uuid) return false
            if (firstName != other.firstName) return false
            if (lastName != other.lastName) return false
            if (minAge != other.minAge) return false
            if (maxAge != other.maxAge) return false
            if (photo != other.photo) return false
            if (occupation != other.occupation) return false
            if (couples != other.couples) return false
            if (verified != other.verified) return false
            if (telephoneNumber != other.telephoneNumber) return false

            return true
        }

        override fun hashCode(): Int {
            var result = uuid?.hashCode() ?: 0
            result = 31 * result + (firstName?.hashCode() ?: 0)
            result = 31 * result + (lastName?.hashCode() ?: 0)
            result = 31 * result + (minAge?.hashCode() ?: 0)
            result = 31 * result + (maxAge?.hashCode() ?: 0)
            result = 31 * result + (photo?.hashCode() ?: 0)
            result = 31 * result + (occupation?.hashCode() ?: 0)
            result = 31 * result + (couples?.hashCode() ?: 0)
            result = 31 * result + (verified?.hashCode() ?: 0)
            result = 31 * result + (telephoneNumber?.hashCode() ?: 0)

            return result
        }

        override fun toString(): String {
            return "Advertiser(uuid=$uuid, firstName=$firstName, lastName=$lastName, minAge=$minAge, maxAge=$maxAge, photo=$photo, occupation=$occupation, couples=$couples, verified=$verified, telephoneNumber=$telephoneNumber)"
        }
    }

    /**
     * Wraps the photo list that sits under "items" inside the "photos" object.
     */
    class Photos : Serializable {
        @Expose
        @SerializedName("items")
        var photos: List<Photo>? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Photos) return false
            // List equality is element by element and depends on order, so the same photos in a
            // different order are not equal.
            if (photos != other.photos) return false

            return true
        }

        override fun hashCode(): Int {
            // A null list gives 0 but an empty list gives 1 under the List hash rule, so null and
            // empty hash differently and also compare unequal.
            return photos?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Photos(photos=$photos)"
        }
    }

    /**
     * Uses the same "items" key as Photos, but inside the "videos" object.
     */
    class Videos : Serializable {
        @Expose
        @SerializedName("items")
        var videos: List<Video>? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Videos) return false
            if (videos != other.videos) return false

            return true
        }

        override fun hashCode(): Int {
            return videos?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Videos(videos=$videos)"
        }
    }

    /**
     * The JSON key "duration" maps to billingPeriod and "max" maps to amount.
     */
    class Budget : Serializable {
        @Expose
        @SerializedName("duration")
        var billingPeriod: String? = null
            private set
        @Expose
        @SerializedName("max")
        var amount: Amount? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Budget) return false
            if (billingPeriod != other.billingPeriod) return false
            if (amount != other.amount) return false

            return true
        }

        override fun hashCode(): Int {
            // For example, a null billingPeriod with an amount that hashes to 7 gives 31 * 0 + 7 =
            // 7.
            var result = billingPeriod?.hashCode() ?: 0
            result = 31 * result + (amount?.hashCode() ?: 0)

            return result
        }

        override fun toString(): String {
            return "Budget(billingPeriod=$billingPeriod, amount=$amount)"
        }
    }
}
