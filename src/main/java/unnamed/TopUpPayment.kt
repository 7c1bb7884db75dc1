package unnamed

import com.ralletix.model.business.fads.FeaturedAdsTopUpRestResponse

/** The payment a top-up created, known by its transaction id. */
val FeaturedAdsTopUpRestResponse.payment: Transaction
    get() = Transaction(transaction.id)
