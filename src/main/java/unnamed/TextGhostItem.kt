package unnamed

/** A placeholder text row shown while the list loads. */
class TextGhostItem
