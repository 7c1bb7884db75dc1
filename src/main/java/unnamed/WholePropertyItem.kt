package unnamed

/** A row of the whole property form. */
abstract class WholePropertyItem(val id: Any?)
