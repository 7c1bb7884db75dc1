package unnamed

/** A section header of a listing screen: its text and the shape drawn behind it. */
class ListHeader(val text: String, val backgroundShape: Any?) : UiItem2
