/*
 * Gson maps the JSON "data" object into the private label, which callers read through label2.
 */
package unnamed

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName

data class SingleLabelRestResponse(

    @Exposed
    @SerializedName("data")
    private val label: Label2

) {
    val label2 get() = label
}
