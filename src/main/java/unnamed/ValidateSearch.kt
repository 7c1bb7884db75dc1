package unnamed

/** A search card whose area query is blank lists no suggestions. */
fun Coordinator.validate(search: HomeSearchCard) {
    if (search.query.text.isNullOrBlank()) {
        search.results = emptyList()
    }
}
