package unnamed

/** A shown page of saved adverts is refreshing. */
data object LoadingStateMarker : LoadState

/** The next page is loading below a shown page. */
data object EmptyState : LoadState

/** Loading ended without an error page: the adverts loaded so far, or the empty folder page. */
data object ErrorState3 : LoadState

/** The user is signed out, so there are no saved adverts to load. */
data object SignedOutState : LoadState

/** Loading failed; [error] is what the page shows. */
data class ErrorStateMarker(val error: ErrorContent) : LoadState
