package unnamed

/** The places a search picker offers for a query. */
class PickerRepository(private val lookup: PostcodeLookup) {
    fun options(query: String): List<Option> =
        if (query.isBlank()) emptyList() else lookup.suggestions(query).items().map { Option(it.id, it.name) }
}
