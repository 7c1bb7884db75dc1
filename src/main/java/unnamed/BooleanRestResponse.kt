/*
 * Gson-mapped REST reply whose integer success field counts as success only when it equals 1.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BooleanRestResponse(
    @Expose
    @SerializedName("success")
    private var successField: Int,
) {
    fun isSuccess(): Boolean = successField == 1
}
