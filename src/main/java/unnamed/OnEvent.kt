package unnamed

/** An event sent to the results screen, passed to the handler of its type; any other is a row click. */
fun SearchResultsViewModel.onEvent(event: Any) {
    when (event) {
        is LimitedSource -> onAction(event)
        is SearchFilterAction -> onAction(event)
        is ListingAction -> onAction(event)
        else -> onClick(event)
    }
}
