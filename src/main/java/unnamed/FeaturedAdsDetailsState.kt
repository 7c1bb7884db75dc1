package unnamed

/** What loading a featured advert's details ends in: its items, or why they could not be had. */
typealias FeaturedAdsDetailsState = BrowseItemsState

object UnauthorizedState : BrowseItemsState()

object ForbiddenState : BrowseItemsState()

class ErrorState8(val throwable: Throwable) : BrowseItemsState()
