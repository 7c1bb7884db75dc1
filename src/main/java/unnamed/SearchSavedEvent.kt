package unnamed

/** The search has been saved. */
object SearchSavedEvent : SaveSearchEvent
