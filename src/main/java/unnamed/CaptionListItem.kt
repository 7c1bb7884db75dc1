package unnamed

/** A row of the photo caption list. */
abstract class CaptionListItem(val id: Any?)
