/*
 * Holds a map position and its visible span as four Gson-exposed doubles, each defaulting to 0.0.
 * isNotZero is true as soon as any one of the four differs from zero.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Coordinates(
    @Expose
    @SerializedName("longitude")
    val longitude: Double = 0.0,
    @Expose
    @SerializedName("latitude")
    val latitude: Double = 0.0,
    @Expose
    @SerializedName("longitude_delta")
    val longitudeDelta: Double = 0.0,
    @Expose
    @SerializedName("latitude_delta")
    val latitudeDelta: Double = 0.0
) : java.io.Serializable {
    val isNotZero: Boolean
        get() = longitude != 0.0 || latitude != 0.0 || longitudeDelta != 0.0 || latitudeDelta != 0.0
}
