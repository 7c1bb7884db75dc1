package unnamed

import com.ralletix.model.business.PriceFormat

/** Prices shown per the period each advert gives. */
typealias AdvertisedPriceFormat = PriceFormat.Default
