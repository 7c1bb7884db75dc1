package unnamed

/** The id of a spacer row; each instance is distinct. */
class SpaceId : ItemId()
