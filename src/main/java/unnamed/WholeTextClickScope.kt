package unnamed

/** Styles (and makes clickable) the whole text, keeping its brackets. */
typealias WholeTextClickScope = WholeTextScope
