/*
 * Serializable result of posting an advert; the discard flag and uploaded photos default to false
 * and null.
 */
package com.ralletix.model.business

import java.io.Serializable

data class AdvertPostedInfo(
    val advertId: String,
    val isOffered: Boolean,
    val picture: Picture?,
    val isNewAdvert: Boolean,
    val photosDiscarded: Boolean = false,
    val uploadedPhotos: List<UploadedPhoto>? = null
) : Serializable
