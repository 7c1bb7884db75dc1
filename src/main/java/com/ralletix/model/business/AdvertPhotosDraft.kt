package com.ralletix.model.business

import java.io.Serializable
import java.util.LinkedList

/**
 * Holds ad photos draft.
 *
 * @param photos list of ad photos
 * @param cameraFileUri uri to the camera file
 */
class AdvertPhotosDraft(
    val photos: List<PendingPhoto> = LinkedList(),
    var cameraFileUri: String? = null
) : Serializable
