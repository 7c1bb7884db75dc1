/*
 * Serializable pairing of a pending photo with a nullable Picture.
 */
package com.ralletix.model.business

import java.io.Serializable

class UploadedPhoto(
    val pendingPhoto: PendingPhoto,
    val picture: Picture?
): Serializable
