package unnamed

import okhttp3.MultipartBody
import okhttp3.RequestBody

/** Multipart parts of the upload forms. */
object MultipartParts {
    /** The form's "file" part, sent as [fileName] with [body] as its content. */
    @JvmStatic
    fun create(fileName: String, body: RequestBody): MultipartBody.Part =
        MultipartBody.Part.createFormData("file", fileName, body)
}
