package unnamed

/** Base of the objects that host fragments for an activity. */
abstract class ItemId7
