package unnamed

/** A sheet to open: what it shows and, where it has one, its filter state. */
typealias SheetRequest = SessionArgs
