package unnamed

/** A screen opened from the results row [key] has closed: the results are loaded again to show its changes. */
fun SearchResultsViewModel.onResult(key: ActionHandler?) {
    if (key == null) return
    launchQuietly {
        fetchAndUpdate(false)
        publishState()
    }
}
