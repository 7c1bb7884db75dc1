package unnamed

/** The title and description step is the advert draft handler's title-and-description kind. */
typealias TitleDescriptionHelper = AdvertDraftHandler

/** Its builder, dao and feature manager, in the order that handler's constructor reads them. */
typealias TitleDescriptionBuilder = HandlerDependencies
