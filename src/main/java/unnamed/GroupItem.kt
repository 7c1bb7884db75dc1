package unnamed

/** A row of the reorder-searches list. */
abstract class GroupItem(val id: Any?)
