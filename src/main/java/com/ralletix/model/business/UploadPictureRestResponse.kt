package com.ralletix.model.business

import com.google.gson.annotations.Expose as bw6
import com.google.gson.annotations.SerializedName

data class UploadPictureRestResponse(
    @SerializedName("photo") @bw6
    val picture: Picture?,

    @SerializedName("response") @bw6
    val response: String?
) {

    /**
     * The response string is ignored; only a returned picture counts as success.
     */
    val success: Boolean
        get() = picture != null
}
