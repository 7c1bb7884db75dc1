package unnamed

/** The manage-advert screen's helper is the advert preview controller its twin view model holds. */
typealias ManageAdvertHelper = AdvertPreviewController
