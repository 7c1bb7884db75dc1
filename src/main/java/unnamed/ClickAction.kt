package unnamed

/** The click a row or button hands back: the same payload wrapper the list items carry. */
typealias ClickAction = ActivityResult
