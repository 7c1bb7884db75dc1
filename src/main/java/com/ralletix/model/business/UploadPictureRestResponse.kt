/*
 * Gson-mapped upload reply; success means the photo field parsed to a non-null Picture, regardless
 * of the response string.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadPictureRestResponse(
    @SerializedName("photo") @Expose
    val picture: Picture?,

    @SerializedName("response") @Expose
    val response: String?
) {

    val success: Boolean
        get() = picture != null
}
