package unnamed

/** A featured advert's bid was saved. */
object BidUpdated

/** Saving a featured advert's bid failed with [error]. */
class BidUpdateFailed(val error: Exception)

typealias BidUpdateUnauthorized = UnauthorizedState

typealias BidUpdateForbidden = ForbiddenState
