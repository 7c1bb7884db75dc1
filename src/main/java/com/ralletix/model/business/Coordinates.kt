/*
 * Gson-mapped, Serializable set of four doubles, each defaulting to 0.0 when not supplied.
 */
package com.ralletix.model.business

import java.io.Serializable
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

) : Serializable {

    val valid: Boolean
        get() {
            // Any nonzero field makes it valid, so (0, 0, 0.5, 0) passes, while the all-default
            // instance fails.
            return longitude != 0.0 || latitude != 0.0 || longitudeDelta != 0.0 || latitudeDelta != 0.0
        }
}
