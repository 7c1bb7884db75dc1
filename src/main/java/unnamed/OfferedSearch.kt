package unnamed

/** Which search opens when the device location can't be had: rooms offered, or wanted. */
object OfferedSearch

object WantedSearch
