package unnamed

// Builders the post-advert code names after the role they play for it; the injector hands it these
// classes (see the matching PropertyOfferedAdvertBuilder constructions in AppComponentFactory).

/** Builds the rooms, gender, occupation and fee sections of the forms. */
typealias SectionBuilder = LabelFormatter

/** Builds the messages and options of the advert forms. */
typealias MessageBuilder = AdvertFormFields

/** Formats adverts for display and sharing. */
typealias AdvertUtils = AdvertDisplayHelper

/** Builds the saved-adverts folder and sort rows. */
typealias SavedAdvertsBuilder = Dialogs

/** Builds the map options. */
typealias MapsBuilder = Coordinator

/** Loads the reviews shown with an advert. */
typealias ReviewsBuilder = Downloader
