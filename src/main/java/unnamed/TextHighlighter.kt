package unnamed

/** Marks the typed query inside suggestion texts. */
open class TextHighlighter
