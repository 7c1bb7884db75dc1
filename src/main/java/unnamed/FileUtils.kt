package unnamed

import android.net.Uri
import java.io.File

/** Files behind the URIs the photo pickers return. */
object FileUtils {
    /**
     * The file a URI names: a file URI gives its path; a content URI is copied into the cache
     * directory first.
     */
    fun fileFromUri(uri: Uri): File {
        if (uri.scheme == null || uri.scheme == "file") {
            return File(requireNotNull(uri.path))
        }
        val context = AppContextProvider.get()
        val target = File(context.cacheDir, FileNames.random())
        requireNotNull(context.contentResolver.openInputStream(uri)).use { input ->
            target.outputStream().use { output -> input.copyTo(output) }
        }
        return target
    }
}
