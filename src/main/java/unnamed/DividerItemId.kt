package unnamed

/** The id of a divider row; each instance is distinct. */
class DividerItemId : ItemId()
