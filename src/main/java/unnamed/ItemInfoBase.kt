package unnamed

/** A row of an info card list; [itemId] tells the rows apart. */
abstract class ItemInfoBase(val itemId: Any?)
