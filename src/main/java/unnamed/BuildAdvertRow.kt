package unnamed

import com.ralletix.model.business.Picture

/** An advert row with its title, photo and key only; the list item builder draws it. */
fun AdvertTileModel.Companion.buildAdvertRow(
    id: AreaEvent,
    title: String,
    maxLines: Int,
    isOffered: Boolean,
    photo: Picture?,
    key: ItemKey,
): AdvertTileModel = CurrencyUtils.buildListItem(CurrencyUtils(), id, title, maxLines, isOffered, ms = photo, rs = ActivityResult(key))
