package unnamed

import com.ralletix.model.business.advert.offered.AdOffered

/**
 * Maps any AdOffered to a wrapper around the advert given at construction, whatever the value of
 * operate.
 */
class AdvertMapper3(val advert: AdOffered, val operate: Int) : (AdOffered) -> AdvertWrapper {

    // both variants wrap the captured advert; the argument itself is not used
    override fun invoke(input: AdOffered): AdvertWrapper {
        return when (operate) {
            0 -> AdvertWrapper(advert)
            else -> AdvertWrapper(advert)
        }
    }
}
