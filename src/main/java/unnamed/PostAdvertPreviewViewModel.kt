package unnamed

/** The preview of the advert being posted, shared by the posting screens. */
typealias PostAdvertPreviewViewModel = ListingPreviewViewModel
