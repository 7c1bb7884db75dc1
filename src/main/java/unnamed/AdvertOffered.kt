/*
 * Maps an advert JSON object into a tree of Gson data classes: the advert holds its property,
 * photo and video lists and its advertiser, and the property holds location, rent and per-room
 * details. Every field is nullable, so a missing or null key gives null instead of failing, and
 * callers must null-check each level. Every class here implements Serializable so the whole tree
 * can go through Java serialization, as long as the Photo, Video and Amount types it refers to are
 * serializable too.
 */
package unnamed

import com.ralletix.model.business.fads.Amount
import java.io.Serializable
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import com.ralletix.model.business.profile.Company

data class AdvertOffered(
    @Expose @SerializedName("id") val id: String?,
    @Expose @SerializedName("property") val property: Property?,
    @Expose @SerializedName("photos") val photos: Photos?,
    @Expose @SerializedName("videos") val videos: Videos?,
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("advertiser") val advertiser: Advertiser?
) : Serializable {

    data class Advertiser(
        @Expose @SerializedName("uuid") val uuid: String?,
        @Expose @SerializedName("company") val company: Company?,
        @Expose @SerializedName("first_name") val firstName: String?,
        @Expose @SerializedName("last_name") val lastName: String?,
        @Expose @SerializedName("role") val role: String?,
        @Expose @SerializedName("profile_photo") val photo: Photo?,
        @Expose @SerializedName("verified") val verified: Boolean?,
        @Expose @SerializedName("telephone_number") val telephoneNumber: String?
    ) : Serializable {

        /**
         * Only the name is read from the advertiser's company object; Gson skips any other keys in
         * it.
         */
        data class Company(
            @Expose @SerializedName("name") val name: String?
        ) : Serializable
    }

    data class Property(
        @Expose @SerializedName("sub_type") val subtype: String?,
        @Expose @SerializedName("total_rooms") val roomsCount: Int?,
        @Expose @SerializedName("whole") val isWhole: Boolean?,
        @Expose @SerializedName("type") val type: String?,
        @Expose @SerializedName("location") val location: Location?,
        @Expose @SerializedName("rooms") val rooms: Rooms?,
        @Expose @SerializedName("rent") val rent: PropertyRent?
    ) : Serializable {

        data class Location(
            @Expose @SerializedName("neighbourhood") val area: String?,
            @Expose @SerializedName("postal_code") val postcode: String?
        ) : Serializable

        /**
         * Property rent takes its amount from the max key, while RoomRent below takes it from
         * charge; both take billingPeriod from duration.
         */
        data class PropertyRent(
            @Expose @SerializedName("duration") val billingPeriod: String?,
            @Expose @SerializedName("max") val amount: Amount?
        ) : Serializable

        /**
         * The room list arrives wrapped in an object, so the JSON path is rooms.items[]; Photos
         * and Videos use the same items wrapping.
         */
        data class Rooms(
            @Expose @SerializedName("items") val rooms: List<Room>?
        ) : Serializable {

            data class Room(
                @Expose @SerializedName("status") val status: String?,
                @Expose @SerializedName("size") val size: String?,
                @Expose @SerializedName("ensuite") val ensuite: Boolean?,
                @Expose @SerializedName("rent") val rent: RoomRent?
            ) : Serializable {

                data class RoomRent(
                    @Expose @SerializedName("duration") val billingPeriod: String?,
                    @Expose @SerializedName("charge") val amount: Amount?
                ) : Serializable
            }
        }

        /**
         * This is computed and has no backing field, so Gson never fills it and it is not part of
         * equals. The match is exact and case-sensitive, so a null or lowercase subtype gives
         * false.
         */
        val isStudio: Boolean
            get() = "Studio" == subtype
    }

    data class Photos(
        @Expose @SerializedName("items") val photos: List<Photo>?
    ) : Serializable

    data class Videos(
        @Expose @SerializedName("items") val videos: List<Video>?
    ) : Serializable
}
