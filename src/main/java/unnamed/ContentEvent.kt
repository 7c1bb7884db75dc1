package unnamed

/** An event of a screen's content for its view model. */
interface ContentEvent
