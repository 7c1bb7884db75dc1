package unnamed

/** A request of a saved-search channel: the channel's [tag] and [group] and the [value] it carries. */
data class Coroutines2(val tag: String, val group: String, val value: String)
