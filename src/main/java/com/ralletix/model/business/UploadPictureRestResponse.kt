package com.ralletix.model.business

import com.google.gson.annotations.Expose as bw6
import com.google.gson.annotations.SerializedName as dw6

data class UploadPictureRestResponse(
    @dw6("photo") @bw6
    val picture: Picture?,

    @dw6("response") @bw6
    val response: String?
) {

    /**
     * The response string is ignored; only a returned picture counts as success.
     */
    val success: Boolean
        get() = picture != null
}
