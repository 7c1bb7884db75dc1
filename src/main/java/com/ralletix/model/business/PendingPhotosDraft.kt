/*
 * Holds uploaded photos together with the advert's posted info.
 */
package com.ralletix.model.business

import java.io.Serializable

class PendingPhotosDraft(val photos: List<UploadedPhoto>, val info: AdvertPostedInfo) : Serializable
