package unnamed

/** An analytics event; value is the text logged with it. */
open class Event(val value: String?)

/** An analytics event of placing an advert. */
open class PlaceAdvertEvent(value: String?) : Event(value)
