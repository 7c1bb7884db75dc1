/*
 * Builds the flat item list for a section of related adverts. The list starts with a spacer, a
 * header and a title whose wording depends on whether the advert is a development. It then adds a
 * spacer and a tile for each default room of the advert.
 */
package unnamed

import android.app.Application
import com.ralletix.spareroomuk.R

// variant is not used by this class
class SimilarAdvertsViewModel(
    application: Application,
    val advertUtils: AdvertDisplayHelper,
    val priceCalculator: PriceCalculator,
    variant: Int
) : AdvertViewModelBase(application) {

    fun buildSimilarItems(advert: AdvertOffered): List<Any> {
        val items = mutableListOf<Any>()
        items.add(SpacedItem(SectionHeaderType, dimension(R.dimen.margin_small)))
        items.add(HeaderItem4(HeaderType))

        // Development adverts get the same-development title, and all others get the
        // same-advertiser title.
        val titleText = if (advert.toSummary().isDevelopment) {
            string(R.string.more_adverts_in_same_development)
        } else {
            string(R.string.more_adverts_from_same_advertiser)
        }
        items.add(TitleItem2(TitleType, titleText))

        val roomsDefault = advert.roomsDefault
        val tiles = mutableListOf<Any>()

        roomsDefault.mapIndexed { index, item ->
            val spacingDp = if (index == 0) R.dimen.margin_small else R.dimen.margin_medium
            tiles.add(SpacedItem(AdvertIdItem(item.getId()), dimension(spacingDp)))

            tiles.add(
                AdvertItem2(
                    AdvertId(item.getId()),
                    AdvertTileModel.create(
                        id = AdvertId(item.getId()),
                        title = advertUtils.formatTitle(item),
                        isSaved = true,
                        subtitle = advertUtils.getAddressLine(item),
                        subtitle2 = priceCalculator.formatPrice(item),
                        photo = item.getVideo(),
                        key = keyFor(AdvertId(item.getId()))
                    )
                )
            )
        }

        // The tiles follow the three leading items. With no default rooms the result is just the
        // spacer, the header and the title.
        items.addAll(tiles)
        return items
    }
}
