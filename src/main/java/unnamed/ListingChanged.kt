package unnamed

/** A listing of the featured-ads account changed; [update] tells how. */
data class ListingChanged(val update: ListingUpdate) : ListingAction

/** How a listing changed; a [status] of NoOpSingleton leaves its campaign as it was. */
data class ListingUpdate(val status: Any?)
