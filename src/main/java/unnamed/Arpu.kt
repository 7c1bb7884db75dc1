/*
 * Carries an amount and its currency as nullable strings that Gson maps to matching JSON keys.
 */
package unnamed

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonName

data class Arpu(

    @Exposed
    @JsonName("amount")
    var amount: String? = null,

    @Exposed
    @JsonName("currency")
    var currency: String? = null,
)
