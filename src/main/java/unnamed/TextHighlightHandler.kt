package unnamed

/** Highlighting of the text typed into the search box. */
open class TextHighlightHandler
