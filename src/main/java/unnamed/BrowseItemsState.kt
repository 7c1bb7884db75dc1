package unnamed

/** The state of a browsed list of items. */
abstract class BrowseItemsState
