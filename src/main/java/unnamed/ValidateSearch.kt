package unnamed

/** A search card whose area query was cleared keeps no chosen area, suggestions or message. */
fun Coordinator.validate(search: HomeSearchCard) {
    if (search.query.text.isNullOrBlank()) {
        search.clearSelection()
        search.results = emptyList()
        search.message = null
    }
}
