/*
 * Has the same shape as the draft: uploaded photos plus the advert's posted info.
 */
package com.ralletix.model.business

import java.io.Serializable

class PendingPhotosRequest(val photos: List<UploadedPhoto>, val info: AdvertPostedInfo) : Serializable
