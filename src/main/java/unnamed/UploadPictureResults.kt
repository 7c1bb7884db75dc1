package unnamed

import com.ralletix.model.business.UploadPictureRestResponse

/** The upload gave back a picture. */
fun UploadPictureRestResponse.isSuccessful(): Boolean = success

/** The server turned the photo down: its response names an invalid photo format. */
fun UploadPictureRestResponse.isDeclined(): Boolean = response?.contains("Invalid photo format") == true
