package unnamed

/** The reply listing the photos of an advert. */
typealias PhotosResponse = com.ralletix.model.business.AdvertPhotosRestResponse
