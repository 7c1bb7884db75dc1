package unnamed

/** The advert summary an advert event carries is AdvertInfo. */
typealias AdvertInfoData = com.ralletix.model.business.AdvertInfo
