/*
 * Fetches an advert's media, attachments and draft options concurrently and writes the results
 * back onto the owning AdvertPreviewController. All four async jobs are started before any is
 * awaited, and their results are then merged into the owner's current advert and draft.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.model.business.advert.wanted.AdWanted

class AdvertLoadContinuation : suspend CoroutineScope.() -> Unit {

    val owner: AdvertPreviewController

    constructor(owner: AdvertPreviewController) {
        this.owner = owner
    }

    override suspend fun invoke(scope: CoroutineScope) {

        // All four jobs are launched before the first await, so they run concurrently within the
        // given scope.
        val map1Deferred = scope.async(block = AdvertFetchCoroutine(owner))
        val list2Deferred = scope.async(block = DraftCheckCoroutine(owner))
        val list4Deferred = scope.async(block = DraftSaveCoroutine2(owner))
        val deferred3 = scope.async(block = DraftInfoCoroutine(owner))

        val advert = map1Deferred.await()
        val video = list2Deferred.await()
        val attachments = list4Deferred.await()
        val draftInfo = deferred3.await()

        val saveAdvert = owner.advert

        // Only photos and video change, plus rooms for an offered advert, where rooms become null
        // if the fetched advert is not AdOffered; other fields keep the owner's values.
        val attachedAdvert = when (saveAdvert) {
            is AdOffered -> saveAdvert.copy(
                rooms = (advert as? AdOffered)?.rooms,
                photos = advert.photos,
                video = video
            )
            is AdWanted -> saveAdvert.copy(photos = advert.photos, video = video)
        }

        owner.advert = attachedAdvert
        owner.attachments = attachments

        val draft = owner.draft

        // Picks the option with the smallest position; a null result, null options or an empty
        // list sets selectedOption to null.
        draft.selectedOption = draftInfo.getOrNull()?.options?.minByOrNull {
            it.position
        }
    }
}
