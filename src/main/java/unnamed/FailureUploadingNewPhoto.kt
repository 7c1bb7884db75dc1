/*
 * Reports a failed upload of a new photo as a PictureUrlResult, keeping the exception and the file
 * URI, with equality and hashing over both.
 */
package unnamed

import android.net.Uri

class FailureUploadingNewPhoto(
    throwable: Exception,
    fileUri: Uri,
) : PictureUrlResult() {
    val throwable: Throwable = throwable
    val fileUri: Uri = fileUri

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailureUploadingNewPhoto) return false

        return when {
            // Throwable does not override equals, so two failures match only when they share the
            // same exception instance and have equal URIs.
            throwable != other.throwable -> false
            fileUri != other.fileUri -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = throwable.hashCode()
        result = 31 * result + fileUri.hashCode()
        return result
    }

    override fun toString(): String {
        return "FailureUploadingNewPhoto(throwable=$throwable, fileUri=$fileUri)"
    }
}
