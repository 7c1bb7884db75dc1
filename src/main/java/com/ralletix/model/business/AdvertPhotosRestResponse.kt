/*
 * Gson model for a response body holding a photos list.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdvertPhotosRestResponse(
    @SerializedName("photos")
    @Expose
    private val photosField: List<Picture>?
) {
    /**
     * A null field, for example a missing JSON key, becomes an empty list.
     */
    fun getPhotos(): List<Picture> = photosField.orEmpty()
}
