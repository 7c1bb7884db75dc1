package unnamed

import android.app.Application
import com.ralletix.model.business.DraftAd
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps the advert draft in progress (at most one) with how far it got, in a file of the app's
 * private storage.
 */
class AdvertDraftHelper @Inject constructor(private val application: Application) {

    private val file: File get() = File(application.filesDir, "advert_draft")

    suspend fun getDraft(): DraftWrapper = withContext(Dispatchers.IO) {
        runCatching {
            ObjectInputStream(file.inputStream()).use { DraftWrapper(it.readObject() as DraftAd, it.readInt()) }
        }.getOrElse { DraftWrapper(null, 0) }
    }

    suspend fun saveDraft(draft: DraftAd, progress: Int) = withContext(Dispatchers.IO) {
        ObjectOutputStream(file.outputStream()).use {
            it.writeObject(draft)
            it.writeInt(progress)
        }
    }

    suspend fun deleteDraft() = withContext(Dispatchers.IO) { file.delete() }
}

/** The advert draft in progress, if any, and its progress in percent. */
class DraftWrapper(val draft: DraftAd?, val progress: Int) {
    fun hasDraft(): Boolean = draft != null
}
