package unnamed

/** A row of the title and description list. */
abstract class TitleDescriptionItem(val id: Any?)
