package unnamed

/** Hiding an advert marks it unsuitable; the server answers with the hidden-advert response. */
typealias HideAdvertResponse = com.ralletix.model.business.AdvertHiddenRestResponse

typealias UnsuitableResponse = com.ralletix.model.business.AdvertHiddenRestResponse

typealias SaveAdvertResponse = com.ralletix.model.business.AdvertSavedRestResponse

typealias SavedAdvertResponse = com.ralletix.model.business.AdvertSavedRestResponse

/** Taking an advert off the saved or hidden list answers with the unsaved-advert response. */
internal typealias RemoveAdvertResponse = com.ralletix.model.business.AdvertUnSavedRestResponse

internal typealias AdvertUpdateResponse = com.ralletix.model.business.AdvertUnSavedRestResponse

/** The upgrades service answers a purchase verification with the register-upgrade response. */
typealias PurchaseVerificationResponse = com.ralletix.model.business.RegisterUpgradeRestResponse
