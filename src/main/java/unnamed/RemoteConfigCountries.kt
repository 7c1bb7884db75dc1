/*
 * Holds per-country flags that Gson reads from the uk, us and fr JSON keys and answers whether a
 * given Country is supported. A flag that is missing or null counts as unsupported. Equality,
 * hashing and toString all use the three flags, and null is treated as distinct from false.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import unnamed.RalleTixUkConfig as UnitedKingdom
import unnamed.RalleTixUsConfig as UnitedStates

class RemoteConfigCountries {

    @Expose
    @SerializedName(value = "uk")
    private var uk: Boolean? = null

    @Expose
    @SerializedName(value = "us")
    private var us: Boolean? = null

    @Expose
    @SerializedName(value = "fr")
    private var france: Boolean? = null

    /**
     * Returns whether this app supports the provided [Country].
     */
    fun supportsCountry(country: Country): Boolean {
        // Any Country other than the two aliased config types falls back to the fr flag.
        return when (country) {
            is UnitedKingdom -> uk == true
            is UnitedStates -> us == true
            else -> france == true
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteConfigCountries) return false
        if (uk != other.uk) return false
        if (us != other.us) return false
        if (france != other.france) return false
        return true
    }

    override fun hashCode(): Int {
        // A null flag hashes as 0, unlike false, so null and false give different hashes, matching
        // equals.
        var result = uk?.hashCode() ?: 0
        result = 31 * result + (us?.hashCode() ?: 0)
        result = 31 * result + (france?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "RemoteConfigCountries(uk=$uk, us=$us, france=$france)"

}
