package unnamed

import kotlinx.coroutines.CoroutineScope
import com.ralletix.model.business.Picture

/**
 * Waits until every picture has been processed, then keeps the main picture followed by the
 * pictures whose hash differs from it in more than 5 bits, and publishes them in the no-photo state.
 */
class PhotoDedupeTask(
    val pictures: List<Picture>,
    val presenter: PhotosPresenter,
    val mainPicture: Picture?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Any picture that is at most 5 bits from the main picture is dropped. The main picture itself
     * is at distance 0, so it is never repeated after the head.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        var list = pictures
        list.mapAsync(StateCollector(presenter)::invoke)
        // The state is read once, after processing. If it is not NoPhotoContent at that moment,
        // nothing is published.
        val noPhotoEmptyContent = presenter.viewState.value as? NoPhotoContent
        if (noPhotoEmptyContent != null) {
            val picture = mainPicture
            if (picture != null) {
                try {
                    val arrayList = ArrayList<Picture>()
                    for (picture2 in list) {
                        if (presenter.hasher.distance(picture.hash, picture2.hash) > 5) {
                            arrayList.add(picture2)
                        }
                    }
                    list = listOf(picture) + arrayList
                } catch (e: Throwable) {
                    android.util.Log.w(presenter.logTag, "uniquePhotos", e)
                }
            }
            presenter.updateState(
                NoPhotoContent(
                    noPhotoEmptyContent.noPhotoDescription,
                    noPhotoEmptyContent.content,
                    list,
                    false,
                    noPhotoEmptyContent.viewingOwnProfile
                )
            )
        }
    }
}
