/*
 * Gson response body whose "data" field maps to one Interest, read through getInterest.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SingleInterestRestResponse(@Expose @SerializedName("data") private val interest: Interest) {
    fun getInterest(): Interest {
        return interest
    }
}
