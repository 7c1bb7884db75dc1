/*
 * Maps a location payload with Gson: the outer object holds the "location_data" object, and the
 * nested class carries neighbourhoods, country, address UUID and snippet. The fields are private
 * and filled by Gson reflection, then read through getters. Both classes compare and hash by value
 * over all their fields, so two parsed responses with the same content are equal.
 */
package unnamed

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonName

class LocationResponse {
    @Exposed
    @JsonName("location_data")
    private var location: Location2? = null

    /**
     * Null when the JSON has no location_data key or the key's value is null.
     */
    fun getLocation(): LocationResponse.Location2? {
        return location
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationResponse) return false

        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        // A missing location hashes to 0, which matches equals treating two null locations as
        // equal.
        return location?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "LocationResponse(location=$location)"
    }

    class Location2 {
        @Exposed
        @JsonName("neighbourhoods")
        private var areasField: List<Neighbourhood>? = null

        @Exposed
        @JsonName("country")
        private var country: String? = null

        @Exposed
        @JsonName("address_uuid")
        private var addressUuid: String? = null

        @Exposed
        @JsonName("address_snippet")
        private var addressSnippet: String? = null

        fun getAddressSnippet(): String? {
            return addressSnippet
        }
      
        fun getAddressUuid(): String? {
            return addressUuid
        }

        /**
         * A null list is returned as empty so callers need no null check. equals and hashCode
         * still see the raw field, so a null list and an empty list compare unequal.
         */
        fun getNeighbourhoods(): List<Neighbourhood> {
            return areasField ?: emptyList()
        }

        fun getCountry(): String? {
            return country
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Location2) return false

            if (areasField != other.areasField) return false
            if (country != other.country) return false
            if (addressUuid != other.addressUuid) return false
            if (addressSnippet != other.addressSnippet) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the same four fields that equals compares with the usual multiplier of 31,
            // counting null as 0.
            var result = areasField?.hashCode() ?: 0
            result = 31 * result + (country?.hashCode() ?: 0)
            result = 31 * result + (addressUuid?.hashCode() ?: 0)
            result = 31 * result + (addressSnippet?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Location(areasField=$areasField, country=$country, addressUuid=$addressUuid, addressSnippet=$addressSnippet)"
        }
      
    }
}
