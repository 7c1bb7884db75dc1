package unnamed

/** An analytics event; value is the text logged with it. */
open class Event(val value: String?)
