package unnamed

import com.ralletix.model.business.AdvertItem
import com.ralletix.model.business.advert.AbstractAd
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/** The picture a listing row shows for the advert [advertId]. */
data class ListingThumbnail(val advertId: String, val url: String)

fun AbstractAd.toThumbnail(): ListingThumbnail = ListingThumbnail(id, largePictureUrl)

/** Runs [block] on every item at once and gives the results in the items' order. */
object ParallelLoader {
    suspend fun <T, R> mapAll(items: List<T>, block: suspend (T) -> R): List<R> = coroutineScope {
        items.map { async { block(it) } }.awaitAll()
    }
}

/** The rows of one advert of the listings page: the advert's row with its thumbnail, then a spacer. */
class ListingsBlock(
    val builder: ListingSectionsBuilder,
    val thumbnails: List<ListingThumbnail>,
    val state: DraftState,
    val continuation: Any?,
) : suspend (AbstractAd) -> List<Any> {
    override suspend fun invoke(advert: AbstractAd): List<Any> {
        val thumbnail = thumbnails.firstOrNull { it.advertId == advert.id }?.url ?: advert.largePictureUrl
        return listOf(AdvertItem(advert, imageUrl = thumbnail), AdvertViewModelBase.smallSpace(builder))
    }
}
