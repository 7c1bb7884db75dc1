package unnamed

import com.ralletix.model.business.advert.AbstractAd

/**
 * Changes how the user keeps [advert]: kind 0 hides it, 1 takes it off the saved adverts, 2 saves
 * it and 3 shows it again.
 */
class AdvertUpdateLambda(
    private val kind: Int,
    private val advert: AbstractAd,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val viewModel: SearchResultsViewModel,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        when (kind) {
            0 -> viewModel.hideAdvert(advert)
            1 -> viewModel.unsaveAdvert(advert)
            2 -> viewModel.saveAdvert(advert)
            else -> viewModel.unhideAdvert(advert)
        }
        return Unit
    }
}
