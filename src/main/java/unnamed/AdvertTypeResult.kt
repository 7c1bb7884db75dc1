package unnamed

/** The state of the advert-type sheet and the type chosen on it. */
sealed interface AdvertTypeResult

object AdvertTypeIdle : AdvertTypeResult

object AdvertTypeShown : AdvertTypeResult

object AdvertTypeClosed : AdvertTypeResult

data class AdvertTypeChosen(val type: Any) : AdvertTypeResult
