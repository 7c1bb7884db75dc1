/*
 * Holds one advert id, which Gson writes under the JSON key advert_id.
 */
package unnamed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

class AdvertIdParams(
        @field:Keep
        @field:SerializedName("advert_id")
        private val advertId: String
)
