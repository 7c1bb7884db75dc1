package unnamed

import android.app.Application
import com.ralletix.App
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the advert draft in progress: of the drafts the posting flow keeps (DraftRepository, one a type), the one
 * saved last, with how far the flow got through its steps.
 */
class AdvertDraftHelper @Inject constructor(private val application: Application) {

    suspend fun getDraft(): DraftWrapper = withContext(Dispatchers.IO) {
        val type = listOf(RoomDraftType(), WholePropertyDraftType(), RoomWantedDraftType())
            .filter { file(it).exists() }
            .maxByOrNull { file(it).lastModified() }
            ?: return@withContext DraftWrapper(null, 0)
        val draft = runCatching { (App.instance.generatedComponent() as AppModule).provideDraftRepository().readDraft(type) }.getOrNull()
        // The progress is the furthest screen the flow recorded for the type, counted against the type's screens.
        val order = type.screenOrder
        val furthest = DraftAdvertStateDao.getDraftPreferences().getString(DraftAdvertStateDao.getFurthestVisitedKey(type), null)
        DraftWrapper(draft, (order.indexOf(furthest.orEmpty()) + 1) * 100 / order.sections.size)
    }

    private fun file(type: DraftType) = application.getFileStreamPath(DraftRepository.getDraftName(type))
}

/** The advert draft in progress, if any, and its progress in percent. */
class DraftWrapper(val draft: StoredRecord?, val progress: Int) {
    fun hasDraft(): Boolean = draft != null
}

/** A draft's picture: none, as the flow keeps the photos picked beside the draft (PostAdvertViewModel2.photos), not in it. */
val StoredRecord.picturePath: String? get() = null
