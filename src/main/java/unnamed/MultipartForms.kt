package unnamed

import okhttp3.MultipartBody
import okhttp3.RequestBody

/** Multipart parts of upload requests. */
object MultipartForms {
    /** The uploaded file as the "file" part, sent under [fileName]. */
    fun formFile(fileName: String, body: RequestBody): MultipartBody.Part =
        MultipartBody.Part.createFormData("file", fileName, body)
}
