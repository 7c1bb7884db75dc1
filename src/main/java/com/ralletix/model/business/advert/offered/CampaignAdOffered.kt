/*
 * Maps a campaign advert's JSON, read by Gson through the SerializedName keys, into nested
 * property and photo sections. Every field is nullable, so a missing key leaves null instead of
 * failing.
 */
package com.ralletix.model.business.advert.offered

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CampaignAdOffered(
        @Expose @SerializedName("property") val property: Property?,
        @Expose @SerializedName("photos") val photos: Photos?
) {
    /**
     * Kotlin names differ from the JSON keys: total_rooms fills roomsCount, and whole fills
     * isWhole.
     */
    data class Property(
            @Expose @SerializedName("total_rooms") val roomsCount: Int?,
            @Expose @SerializedName("whole") val isWhole: Boolean?,
            @Expose @SerializedName("type") val type: String?,
            @Expose @SerializedName("location") val location: Location?,
            @Expose @SerializedName("rooms") val rooms: Rooms?
    ) {
        data class Location(
                @Expose @SerializedName("neighbourhood") val area: String?,
                @Expose @SerializedName("postal_code") val postcode: String?
        )

        data class Rooms(
                @Expose @SerializedName("items") val rooms: List<Room>?
        ) {
            data class Room(
                    @Expose @SerializedName("size") val size: String?,
                    @Expose @SerializedName("ensuite") val ensuite: Boolean?
            )
        }
    }

    data class Photos(
            @Expose @SerializedName("items") val photos: List<Photo>?
    ) {
        data class Photo(
                @Expose @SerializedName("url") private val urlField: String?
        ) {
            /**
             * Replaces every "listings/" with "listings/large/", so ".../listings/a.jpg" becomes
             * ".../listings/large/a.jpg". A null field gives null, and a URL without that segment
             * comes back unchanged.
             */
            fun getUrl() = urlField?.replace("listings/", "listings/large/")
        }

    }
}
