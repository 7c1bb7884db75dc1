package unnamed.requestparams

import unnamed.PriceInfo
import unnamed.ResultFilter

// A room of an offered advert draft is a ResultFilter: a new room is available (exact), the
// price and room size (enabled) must be set before it is sent, and the furnishing
// (primaryFlag) too unless the advert is a flat share.

val ResultFilter.isAvailable: Boolean
    get() = exact

val ResultFilter.price: PriceInfo?
    get() = details

val ResultFilter.isDouble: Boolean?
    get() = enabled

val ResultFilter.isFurnished: Boolean?
    get() = primaryFlag

val ResultFilter.isEnSuite: Boolean?
    get() = secondaryFlag

val ResultFilter.securityDeposit: Int?
    get() = limit
