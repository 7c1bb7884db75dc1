/*
 * Uploads the draft's picture file through the picture DAO as a multipart request. Before the
 * upload, it deletes the stored account for the session's profile id.
 */
package unnamed

import java.io.File
import java.util.HashMap

class PictureUploadLambda(
    val viewModel: FormViewModel
) {

    suspend operator fun invoke() {
        val draft = viewModel.draft
        // Nothing happens when there is no path or the file is gone.
        val path = draft.picturePath ?: return
        val file = File(path).takeIf { it.exists() } ?: return

        viewModel.sessionManager.session?.also {
            val id = it.profile.id
            if (id != null) {
                viewModel.accountDao.delete(id)
            }
        }

        val pictureDao = viewModel.pictureDao
        val currentTimeMillis = System.currentTimeMillis()
        val uploadPictureRestResponse = try {
            val map = HashMap<Any?, Any?>()
            for (entry in pictureDao.paramsBuilder.build(mapOf("function" to "upload")).entries) {
                map[entry.key] = RequestBodies.fromText(entry.value as String, null)
            }
            val part = MultipartParts.create("file.jpg", FileRequestBody(MediaTypes.parse("*/*"), 1, file))
            pictureDao.callExecutor.execute(pictureDao.service.uploadPicture(map, part))
        } finally {
            // Runs even when the upload throws, so the duration is logged either way.
            pictureDao.logDuration(currentTimeMillis)
        }
        // Throws if the response carries no picture.
        uploadPictureRestResponse.picture!!
    }
}
