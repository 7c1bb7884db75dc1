package unnamed

/** The id of a spacer row of the listing sort list; each instance is distinct. */
class ContinuationState : ItemId()
