package unnamed

/** The state of a list of items. */
abstract class ItemsState
