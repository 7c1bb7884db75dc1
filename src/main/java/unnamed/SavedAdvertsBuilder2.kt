package unnamed

/** The advert details builder the DI passes for the show-interest, searching-in and verified-user sections. */
typealias SavedAdvertsBuilder2 = Dialogs
