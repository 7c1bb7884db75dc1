package unnamed

/** The saved adverts screen's header; its title and sort subtitle are set by the toolbar builder. */
class SavedAdvertsHeader : DialogHeader(null, null, null, null, 0, null, null, null, emptyList(), null)
