package unnamed

/** The reply to a photo upload. */
typealias UploadResponse = com.ralletix.model.business.UploadPictureRestResponse
